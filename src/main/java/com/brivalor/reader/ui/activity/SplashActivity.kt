package com.brivalor.reader.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.brivalor.reader.MainActivity
import com.brivalor.reader.R
import com.brivalor.reader.base.BaseActivity
import com.brivalor.reader.util.DataStoreUtils
import com.zenvivel.dtcommon.privacy.AgreementActivity
import com.zenvivel.dtcommon.privacy.PrivacyPolicyActivity
import com.zenvivel.dtcommon.privacy.UnJoinDialog
import privacy.DialogCallback
import privacy.FinishClickListener
import privacy.PolicySpan
import privacy.PrivacyDialog

/**
 * Launcher. A first start asks for the privacy consent; once agreed, later starts go straight on.
 */
class SplashActivity : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_splash)
        initData()
    }

    override fun createObserver() {}

    override fun initClick() {}

    private fun initData() {
        if (DataStoreUtils.getData(this, KEY_PRIVACY_AGREED, false)) {
            onPrivacyAgreed()
            return
        }
        val privacyDialog = PrivacyDialog()
        val contentView = layoutInflater.inflate(com.zenvivel.dtcommon.R.layout.dialog_privacy, null)
        privacyDialog.dialogBuilder = AlertDialog.Builder(this, com.zenvivel.dtcommon.R.style.DialogTheme)
        privacyDialog.contentView = contentView
        privacyDialog.primarySpan = PolicySpan(this, true).also { it.clickListener = SplashActionListener(this, 0) }
        privacyDialog.secondarySpan = PolicySpan(this, false).also { it.clickListener = SplashActionListener(this, 1) }
        val message = contentView.findViewById<TextView>(R.id.message)
        message.text = policyText(privacyDialog)
        message.movementMethod = LinkMovementMethod.getInstance()
        contentView.findViewById<View>(R.id.confirm).setOnClickListener(FinishClickListener(privacyDialog, 1))
        contentView.findViewById<View>(R.id.cancel).setOnClickListener {
            privacyDialog.dialogDismiss()
            UnJoinDialog(this).listener = privacyDialog
        }
        privacyDialog.listener = object : DialogCallback {
            override fun onOkClick() {
                DataStoreUtils.putData(this@SplashActivity, KEY_PRIVACY_AGREED, true)
                onPrivacyAgreed()
            }

            override fun onUnOKClick() {
                finish()
            }
        }
        privacyDialog.show()
    }

    /** The consent text with the agreement and privacy titles as links. */
    private fun policyText(dialog: PrivacyDialog): SpannableString {
        val text = SpannableString(getString(R.string.privacy_text, getString(R.string.app_name)))
        for ((title, span) in listOf(getString(R.string.agreement) to dialog.primarySpan,
            getString(R.string.privacy) to dialog.secondarySpan)) {
            val start = text.indexOf("《$title》")
            text.setSpan(span, start, start + title.length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    private fun onPrivacyAgreed() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    companion object {
        private const val KEY_PRIVACY_AGREED = "key_privacy_agreed"

        @JvmStatic
        fun openAgreementPage(activity: SplashActivity) {
            activity.startActivity(Intent(activity, AgreementActivity::class.java))
        }

        @JvmStatic
        fun openPrivacyPage(activity: SplashActivity) {
            activity.startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
        }
    }
}
