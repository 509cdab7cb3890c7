/*
 * Hosts HomeReadHistoryFragment, created with the settings entry source, inside a view-bound
 * layout whose toolbar navigation button is wired in initClick. onBackClick finishes the activity.
 */
package com.brivalor.reader.ui.activity

import android.os.Bundle
import android.view.View
import com.brivalor.reader.base.BaseActivity
import com.brivalor.reader.databinding.ActivityReadHistoryBinding
import com.brivalor.reader.ui.fragment.HomeReadHistoryFragment
import com.zenvivel.rateus.ratingBar.ViewClickDispatcher

/**
 * The reading history opened from Settings.
 */
class ReadHistoryActivity : BaseActivity() {
    /**
     * Set in initView. initClick reads it, so initClick must not run before initView.
     */
    private lateinit var binding: ActivityReadHistoryBinding

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityReadHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopByPadding(binding.main)
        // On recreation the fragment manager restores the fragment by itself. Replacing only on a
        // fresh start avoids stacking a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.historyFragmentContainer.id,
                    HomeReadHistoryFragment.newInstance(HomeReadHistoryFragment.ENTRY_SOURCE_SETTINGS))
                .commit()
        }
    }

    override fun createObserver() {}

    override fun initClick() {
        binding.toolbar.setNavigationOnClickListener(ViewClickDispatcher(this, 7))
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: ReadHistoryActivity, view: View) {
            activity.finish()
        }
    }
}
