/*
 * Gates start-up on a stored privacy consent, then starts the TT more SDK and polls until it is
 * ready or a wait runs out. It then shows either an ad splash or the logo mode before opening
 * MainActivity. The steps are chained by posting SplashStepRunnable instances on the decor view.
 * The companion's static helpers act on the fields sdkWaitStartedAt, spTwoSecondsLeft and
 * mainOpened. MainActivity is started only in openMain, where mainOpened lets the first caller win
 * and makes later callers do nothing. A declined consent finishes the activity without opening
 * MainActivity.
 */
package com.brivalor.reader.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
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
import ads.splash.SplashConfig
import ads.splash.SplashListener
import ads.splash.SplashAdView
import ads.splash.SplashViewImpl
import com.vallelia.morelibrary.TTMoreManagerHolder
import platform.AdPlatform

/**
 * Launcher. A first start asks for the privacy consent; once agreed, later starts go straight on.
 */
class SplashActivity : BaseActivity() {

    /**
     * Uptime in milliseconds when SDK start-up began. pollSdkReadyForSplash measures the wait from
     * it.
     */
    private var sdkWaitStartedAt = 0L
    /**
     * Seconds left before the ad splash is abandoned. Each countdown tick takes one off.
     */
    private var spTwoSecondsLeft = AD_SPLASH_MAX_SECONDS
    /**
     * Set once MainActivity has been started. It stops the ad callbacks and the countdown from
     * opening it twice.
     */
    private var mainOpened = false

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_splash)
        initData()
    }

    override fun createObserver() {}

    override fun initClick() {}

    private fun initData() {
        // The flag is stored only in onOkClick, so the dialog keeps appearing on each start until
        // the user agrees once.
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
        // Without a link movement method, a TextView does not pass taps on to clickable spans.
        message.movementMethod = LinkMovementMethod.getInstance()
        contentView.findViewById<View>(R.id.confirm).setOnClickListener(FinishClickListener(privacyDialog, 1))
        // Declining first closes the consent dialog, then opens UnJoinDialog with the privacy
        // dialog as its listener.
        contentView.findViewById<View>(R.id.cancel).setOnClickListener {
            privacyDialog.dialogDismiss()
            UnJoinDialog(this).listener = privacyDialog
        }
        privacyDialog.listener = object : DialogCallback {
            override fun onOkClick() {
                // Stored before going on, so a later start skips the dialog even if this run ends
                // early.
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
            // The title is searched with its 《》 brackets, and the span covers both of them. For
            // example, a 4-character title found at index 10 gets the span 10 to 16.
            val start = text.indexOf("《$title》")
            text.setSpan(span, start, start + title.length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    /** The ad SDK starts once the user has agreed; the splash waits a little for it. */
    private fun onPrivacyAgreed() {
        TTMoreManagerHolder.init(this, TT_APP_ID)
        // Taken right after SDK start-up, so the 3 s wait counts from that moment.
        sdkWaitStartedAt = SystemClock.elapsedRealtime()
        window.decorView.post(SplashStepRunnable(this, 1))
    }

    /** Builds the splash: the ad platforms in order, or the logo mode with its countdown. */
    private fun showSplash(showLogo: Boolean) {
        // Each call builds a fresh config and view. onFailed can call back here with showLogo
        // true, and that second view opens main on failure, so there is at most one fallback.
        val config = SplashConfig()
        config.activity = this
        config.viewGroup = findViewById(R.id.container)
        config.adOrderArr = arrayOf(AdPlatform.GDT, AdPlatform.TT, AdPlatform.TT_MORE, AdPlatform.KS, AdPlatform.HUAWEI)
        config.showLogo = showLogo
        config.countDownDuration = LOGO_SECONDS
        config.callBack = object : SplashListener {
            override fun onSuccess() = openMain()

            override fun onShow() {}

            // A failed ad falls back to the logo mode; a failed logo mode goes on.
            override fun onFailed() = if (showLogo) openMain() else showSplash(true)

            override fun onClick() = openMain()

            override fun onVipClick() = openMain()
        }
        val splashView = SplashViewImpl()
        splashView.splashView = SplashAdView(config)
        splashView.showSplashView()
    }

    private fun openMain() {
        // isFinishing covers an activity that is already closing, in which case no new screen is
        // started.
        if (mainOpened || isFinishing) return
        mainOpened = true
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so going back from MainActivity does
        // not land here.
        finish()
    }

    companion object {
        private const val KEY_PRIVACY_AGREED = "key_privacy_agreed"
        private const val TT_APP_ID = "YOUR_TT_APP_ID"
        /**
         * With 100 ms between polls, the SDK gets about 30 checks before the wait runs out.
         */
        private const val SDK_WAIT_MS = 3_000L
        private const val SDK_POLL_MS = 100L
        /** The logo mode's countdown; the skip button shows from 3 on. */
        private const val LOGO_SECONDS = 3
        private const val AD_SPLASH_MAX_SECONDS = 10

        @JvmStatic
        fun pollSdkReadyForSplash(activity: SplashActivity) {
            // elapsedRealtime is monotonic, so changes to the wall clock do not shorten or stretch
            // the wait.
            val waited = SystemClock.elapsedRealtime() - activity.sdkWaitStartedAt
            // Goes on at whichever comes first, readiness or 3000 ms. After the timeout the next
            // step runs even though the SDK is not ready.
            if (TTMoreManagerHolder.getIsSdkReady() || waited >= SDK_WAIT_MS) {
                activity.window.decorView.post(SplashStepRunnable(activity, 2))
            } else {
                activity.window.decorView.postDelayed(SplashStepRunnable(activity, 1), SDK_POLL_MS)
            }
        }

        /** The ad splash when the SDK is ready, else the logo mode. */
        @JvmStatic
        fun showSplashOrHalfSplash(activity: SplashActivity) {
            val sdkReady = TTMoreManagerHolder.getIsSdkReady()
            // The logo mode is used when the SDK is not ready.
            activity.showSplash(!sdkReady)
            if (sdkReady) {
                // Only the ad mode gets the cap countdown. The logo mode relies on its own
                // countdown instead.
                activity.window.decorView.postDelayed(SplashStepRunnable(activity, 0), 1_000L)
            }
        }

        /** Counts down while the ad splash is up; an ad that never ends lets the app go on. */
        @JvmStatic
        fun tickSpTwoCountdown(activity: SplashActivity) {
            // Ends the chain once main is open, so no further step is posted.
            if (activity.mainOpened) return
            // Starting from 10, the tenth call brings it to 0 and opens main. At one call a
            // second, that caps the ad splash at about ten seconds.
            activity.spTwoSecondsLeft--
            if (activity.spTwoSecondsLeft <= 0) {
                activity.openMain()
            } else {
                activity.window.decorView.postDelayed(SplashStepRunnable(activity, 0), 1_000L)
            }
        }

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
