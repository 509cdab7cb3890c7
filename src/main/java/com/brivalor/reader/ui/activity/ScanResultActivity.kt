/*
 * Displays a text passed in the text extra through action, under a back button whose onBackClick
 * helper finishes the activity.
 */
package com.brivalor.reader.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brivalor.reader.R
import com.brivalor.reader.base.BaseActivity
import com.zenvivel.rateus.ratingBar.ViewClickDispatcher

/**
 * Shows the text of a scanned code that is not an address.
 */
class ScanResultActivity : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_scan_result)
        setTopByPadding(findViewById(R.id.main))
        // If the extra is missing, getStringExtra returns null and the view shows no text.
        findViewById<TextView>(R.id.textView).text = intent.getStringExtra(EXTRA_TEXT)
    }

    override fun createObserver() {}

    override fun initClick() {
        findViewById<View>(R.id.back).setOnClickListener(ViewClickDispatcher(this, 8))
    }

    companion object {
        /**
         * Public, so callers can put or read the extra under the same key that action uses.
         */
        const val EXTRA_TEXT = "text"

        fun action(context: Context, text: String) {
            context.startActivity(Intent(context, ScanResultActivity::class.java).putExtra(EXTRA_TEXT, text))
        }

        @JvmStatic
        fun onBackClick(activity: ScanResultActivity, view: View) {
            activity.finish()
        }
    }
}
