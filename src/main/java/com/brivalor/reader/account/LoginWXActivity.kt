/*
 * Shows the WeChat login screen. The login button starts login through the shared account view
 * model's loginWx only when the agreement checkbox is ticked; otherwise a custom toast appears.
 * initView binds the views and builds the clickable agreement text, and initClick then attaches
 * listeners to those lateinit views, so it needs initView to have run first. A public static field
 * holds the live instance, and finishThis logs a success event before closing the screen.
 */
package com.brivalor.reader.account

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast

import com.zenvivel.dtcommon.privacy.AgreementActivity
import com.zenvivel.dtcommon.privacy.PrivacyPolicyActivity
import com.brivalor.reader.R
import com.brivalor.reader.base.BaseActivity
import com.brivalor.reader.util.FireBasePostUtils

class LoginWXActivity : BaseActivity() {

    companion object {
        /**
         * Static handle to the most recently created screen. It is set in initView and cleared in
         * onDestroy, but only by that same instance.
         */
        var instance: LoginWXActivity? = null
        private fun getFormExtra(activity: LoginWXActivity): String? =
            activity.intent.getStringExtra("form")

        /**
         * A ticked box starts WeChat login through the view model. An unticked box shows the
         * custom toast layout 350 px above the bottom edge instead, and no login begins.
         */
        @JvmStatic
        fun onLoginClicked(activity: LoginWXActivity, view: View) {
            if (activity.chk_agree.isChecked) {
                activity.mAccountViewModel.loginWx(activity)
            } else {
                // 自定义Toast
                val inflater = activity.layoutInflater
                val layout = inflater.inflate(R.layout.custom_toast_layout, null)
                val toast = Toast(activity).apply {
                    duration = Toast.LENGTH_SHORT
                    this.view = layout
                    setGravity(Gravity.BOTTOM, 0, 350)
                }
                toast.show()
            }
        }

        @JvmStatic
        fun onBackClicked(activity: LoginWXActivity, view: View) {
            activity.finish()
        }
    }

    /**
     * Obtained from AccountViewModel.getInstance rather than created for each screen.
     */
    var mAccountViewModel = AccountViewModel.getInstance()

    private lateinit var agree_txt: TextView
    private lateinit var app_name_tv: TextView
    private lateinit var login_wx_layout: TextView
    private lateinit var chk_agree: CheckBox
    private lateinit var back: TextView

    /**
     * Read from the intent's form extra on first use. orEmpty at each analytics call then sends an
     * empty label instead of null when the extra is missing.
     */
    private val form: String? by lazy { getFormExtra(this) }

    override fun initClick() {
        // Each listener gets this activity plus an index: 0 for back and 1 for login.
        back.setOnClickListener(LoginWXClickListener(this, 0))
        login_wx_layout.setOnClickListener(LoginWXClickListener(this, 1))
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_login_wx)
        setLightStatusBar(true)

        // The page-show event fires before any view is bound and is tagged with the form extra.
        FireBasePostUtils.onEventSingleMap(this, "login_page_show_p", form.orEmpty())
        instance = this
        agree_txt = findViewById(R.id.agree_txt)
        app_name_tv = findViewById(R.id.app_name_tv)
        login_wx_layout = findViewById(R.id.login_wx_layout)
        chk_agree = findViewById(R.id.chk_agree)
        back = findViewById(R.id.back)

        // The label comes from the package manager. If the lookup throws, the stack trace is
        // printed and no label is fetched.
        app_name_tv.text = "Hello~\n" + "欢迎来到" + let {
            var info: String? = null
            try {
                info = it.packageManager.getApplicationLabel(it.applicationInfo).toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            info
        }

        initAgree()
    }

    override fun createObserver() {
    }

    private fun initAgree() {
        val ss = SpannableString("我已阅读《隐私政策》以及《用户协议》")
        // Opens the privacy policy screen. updateDrawState draws its text in the accent colour
        // with no underline.
        val privacyClickPart = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(
                        this@LoginWXActivity,
                        PrivacyPolicyActivity::class.java
                    )
                )
            }

            //在这里可以自定义ClickableSpan部分文字的样式
            override fun updateDrawState(tp: TextPaint) {
                tp.color = Color.parseColor("#E9A94F")
                tp.isUnderlineText = false
            }
        }
        // Same styling as the privacy link, but it opens the agreement screen.
        val agreementClickPart = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(
                        this@LoginWXActivity,
                        AgreementActivity::class.java
                    )
                )
            }

            //在这里可以自定义ClickableSpan部分文字的样式
            override fun updateDrawState(tp: TextPaint) {
                tp.color = Color.parseColor("#E9A94F")
                tp.isUnderlineText = false
            }
        }
        var indexStart: Int = 0
        // Both ranges come from one fixed string. Four characters come before the first bracket,
        // so the privacy span covers indices 4 to 10. Two more characters follow it, so the
        // agreement span covers 12 to 18, end exclusive.
        indexStart = "我已阅读《隐私政策》以及《用户协议》".indexOf("《隐私政策》")
        val indexEnd = indexStart + "《隐私政策》".length
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        ss.setSpan(privacyClickPart, indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        indexStart = "我已阅读《隐私政策》以及《用户协议》".indexOf("《用户协议》")
        val indexEnd2 = indexStart + "《用户协议》".length
        ss.setSpan(agreementClickPart, indexStart, indexEnd2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        agree_txt.setText(ss)
        // ClickableSpans receive taps only through LinkMovementMethod. The transparent highlight
        // hides the selection tint after a tap.
        agree_txt.setMovementMethod(LinkMovementMethod.getInstance())
        agree_txt.setHighlightColor(Color.TRANSPARENT)
    }

    fun finishThis() {
        // Logs the success event with the same form tag as the page-show event, then closes the
        // screen.
        FireBasePostUtils.onEventSingleMap(this, "login_success_p", form.orEmpty())
        finish()
    }

    override fun onDestroy() {
        // The identity check stops an older screen that is destroyed late from clearing the handle
        // of a newer one.
        if (instance === this) instance = null
        super.onDestroy()
    }
}
