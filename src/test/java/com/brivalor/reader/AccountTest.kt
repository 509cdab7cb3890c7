/*
 * Robolectric tests of WeChat login, account management and VIP payment. They drive the real
 * activities and feed WXEntryActivity and WXPayEntryActivity intents shaped like WeChat's answers.
 * Each test then checks the account state, the stored user info and the paths StandInServer
 * recorded. setUp clears app data, drops the static login ticket and starts StandInServer on port
 * 8765 over stubs/standin/data. tearDown stops whichever server is current at the end.
 */
package com.brivalor.reader

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.brivalor.reader.account.AccountManageActivity
import com.brivalor.reader.account.AccountPayCons
import com.brivalor.reader.account.AccountViewModel
import com.brivalor.reader.account.LoginWXActivity
import com.brivalor.reader.manager.VipManager
import com.brivalor.reader.ui.activity.WebActivity
import com.brivalor.reader.util.DataStoreUtils
import com.brivalor.reader.vip.VipActivity
import com.brivalor.reader.wxapi.WXEntryActivity
import com.brivalor.reader.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * A getter, so each use reads the current application and the current AccountViewModel
     * singleton.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val account get() = AccountViewModel.getInstance()
    private lateinit var backend: StandInServer

    @Before
    fun setUp() {
        clearAppData()
        // The ticket is a static field, so it outlives the cleared app data and must be reset by
        // hand between tests.
        AccountPayCons.sThirdLoginTicket = null
        backend = StandInServer(File("stubs/standin/data"), 8765, null)
    }

    @After
    fun tearDown() = backend.stop()

    /** An answer from the WeChat app, built with the SDK's own classes as WeChat sends it. */
    private fun <T> fromWeChat(activity: Class<T>, resp: BaseResp, command: Int): Intent {
        val content = "weixin://sendresp"
        val sdkVersion = 0x27000D00
        return Intent(app, activity).putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", command)
    }

    private fun logIn(code: String?) {
        // A null code stands for a refused login and gets ERR_AUTH_DENIED. Any other code comes
        // with error 0, so it counts as a granted login.
        val resp = SendAuth.Resp().apply { this.code = code; errCode = if (code == null) BaseResp.ErrCode.ERR_AUTH_DENIED else 0 }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, fromWeChat(WXEntryActivity::class.java, resp, 1)).setup().get()
        // The entry activity finishes once it has handled the answer, so waiting for that keeps
        // the next assertions from racing it.
        waitUntil { entry.isFinishing }
    }

    @Test
    fun theLoginAsksForTheAgreementAndWeChatThenTheAnswerLogsInForGood() {
        val login = Robolectric.buildActivity(LoginWXActivity::class.java).setup().get()
        login.findViewById<View>(R.id.login_wx_layout).performClick()
        // Before the agreement box is ticked, the click shows a toast built with a view instead of
        // going on to WeChat.
        assertTrue(ShadowToast.getLatestToast().view != null)
        login.findViewById<CheckBox>(R.id.chk_agree).isChecked = true
        login.findViewById<View>(R.id.login_wx_layout).performClick()
        // With the agreement ticked, the click goes on to WeChat, which is not installed under
        // Robolectric, so the not-installed toast appears.
        assertEquals("手机中未安装微信，请先安装微信客户端", ShadowToast.getTextOfLatestToast())

        logIn(null)
        // A denied answer leaves the account logged out.
        assertFalse(account.isLogin())
        logIn("abc")
        assertTrue(account.isLogin())
        // The stored user info holds wx-abc, the id the backend gives for the code abc.
        assertTrue(DataStoreUtils.getData(app, "userinfo_json", "").contains("wx-abc"))
        assertTrue(backend.requests.contains("/account/loginByWx"))

        // Dropping the in-memory ticket and reloading from storage shows the login survives on
        // disk alone.
        AccountPayCons.sThirdLoginTicket = null
        account.initUserInfo(app)
        assertEquals("wx-abc", account.getUserId())
    }

    private fun confirmDelete(manage: AccountManageActivity) {
        manage.findViewById<View>(R.id.log_out_account).performClick()
        // Waits for the confirmation dialog, then confirms on the newest dialog that is still
        // showing.
        waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing } }
        ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<View>(R.id.confirm).performClick()
    }

    @Test
    fun settingsOpensTheAccountWhereLogoutAndDeleteWork() {
        logIn("abc")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_setting
        // Tag f2 is the settings tab's fragment, whose view exists only once the tab switch has
        // gone through.
        waitUntil { main.supportFragmentManager.findFragmentByTag("f2")?.view != null }
        // Runs main-looper tasks due within the next second before the name is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        main.findViewById<View>(R.id.tv_name).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(AccountManageActivity::class.java.name, opened.component?.className)

        // With the backend down, deleting the account fails: the button comes back enabled and the
        // user stays logged in.
        backend.stop()
        val manage = Robolectric.buildActivity(AccountManageActivity::class.java, opened).setup().get()
        confirmDelete(manage)
        waitUntil { manage.findViewById<View>(R.id.log_out_account).isEnabled }
        assertTrue(account.isLogin())

        // A new server on the same port lets the second delete succeed, log out and record the
        // unRegister path.
        backend = StandInServer(File("stubs/standin/data"), 8765, null)
        confirmDelete(manage)
        waitUntil { !account.isLogin() }
        assertTrue(backend.requests.contains("/account/unRegister"))

        logIn("again")
        val second = Robolectric.buildActivity(AccountManageActivity::class.java).setup().get()
        second.findViewById<View>(R.id.log_out).performClick()
        assertFalse(account.isLogin())
        // Plain logout clears the stored user info to the empty string.
        assertEquals("", DataStoreUtils.getData(app, "userinfo_json", ""))
    }

    @Test
    fun theVipPageListsPlansAndOnlyAPaidOrderMakesAMember() {
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        val plans = vip.findViewById<RecyclerView>(R.id.vip_recyclerView)
        // The VIP page is ready once its list shows the two plans from the backend.
        waitUntil { plans.adapter?.itemCount == 2 }
        vip.findViewById<View>(R.id.btn_activate).performClick()
        // Activating the plan also needs WeChat, so the not-installed toast shows here as well.
        assertEquals("手机中未安装微信，请先安装微信客户端", ShadowToast.getTextOfLatestToast())
        vip.findViewById<View>(R.id.tv_terms).performClick()
        assertEquals(WebActivity::class.java.name, shadowOf(vip).nextStartedActivity.component?.className)

        logIn("payer")
        // Hands WXPayEntryActivity a payment answer with the given error code, then runs the main
        // looper for a second so the follow-up requests start.
        fun payAnswer(errCode: Int) {
            val resp = PayResp().apply { this.errCode = errCode }
            Robolectric.buildActivity(WXPayEntryActivity::class.java, fromWeChat(WXPayEntryActivity::class.java, resp, 5)).setup()
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        }
        payAnswer(0)
        // Once from the pay answer, once from the VIP page on its broadcast.
        waitUntil { backend.requests.count { it == "/account/queryUserInfo" } == 2 }
        // A paid answer alone does not make a member while the backend still reports the user as
        // unpaid.
        assertFalse(VipManager.isVip(app))

        // Marks wx-payer as paid until one day from now, since 86,400,000 ms is 24 hours.
        backend.markPaid("wx-payer", System.currentTimeMillis() + 86_400_000L)
        payAnswer(0)
        // The next paid answer reads the updated user info, so membership and an end time now
        // appear.
        waitUntil { VipManager.isVip(app) }
        assertTrue(VipManager.getEndTime(app).isNotEmpty())
    }
}
