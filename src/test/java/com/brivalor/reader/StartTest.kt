/*
 * Robolectric tests of the splash screen's first-start consent flow and of the main screen's tabs.
 * Each test clears the settings store first, builds SplashActivity, works the consent dialogs, and
 * checks which activity the splash starts by taking intents from its shadow's queue of started
 * activities.
 */
package com.brivalor.reader

import android.app.Dialog
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import org.robolectric.RuntimeEnvironment
import com.brivalor.reader.ui.activity.SplashActivity
import com.brivalor.reader.util.DataStoreUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenvivel.dtcommon.privacy.AgreementActivity
import com.zenvivel.dtcommon.privacy.PrivacyPolicyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** The settings store outlives a test in the sandbox; each test starts from an empty one. */
    @Before
    fun clearSettings() = runBlocking<Unit> {
        DataStoreUtils.getDataStore(RuntimeEnvironment.getApplication()).edit { it.clear() }
    }

    /**
     * setup() runs create, start and resume, so whatever the splash shows on start is in place
     * when this returns.
     */
    private fun launchSplash(): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * With no dialog shown, last() throws NoSuchElementException, which fails the test.
     */
    private fun latestDialog(): Dialog = ShadowDialog.getShownDialogs().last()

    /**
     * Idling the main looper after the click runs what the click posted, such as a dismissal or
     * the next dialog.
     */
    private fun Dialog.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The splash ad runs first; the stand-in SDK closes it after a few seconds. */
    private fun assertOpensMain(splash: SplashActivity) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        // nextStartedActivity takes the intent off the shadow's queue, so each intent can be
        // checked only once.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun firstStartAgreeingOpensMainAndIsRemembered() {
        val splash = launchSplash()
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        val text = dialog.findViewById<TextView>(R.id.message).text.toString()
        assertTrue(text.contains("《" + splash.getString(R.string.privacy) + "》"))

        dialog.click(R.id.confirm)

        assertFalse(dialog.isShowing)
        assertOpensMain(splash)
        // This stored flag is what lets a later start skip the dialog, as
        // laterStartSkipsTheConsent checks.
        assertTrue(DataStoreUtils.getData(splash, "key_privacy_agreed", false))
    }

    @Test
    fun refusingShowsUnJoinDialogWhoseYesAgrees() {
        val splash = launchSplash()
        val privacy = latestDialog()
        privacy.click(R.id.cancel)

        assertFalse(privacy.isShowing)
        val unJoin = latestDialog()
        assertTrue(unJoin.isShowing)
        assertNull(shadowOf(splash).nextStartedActivity)

        unJoin.click(com.zenvivel.dtcommon.R.id.tv_un_join_yes)

        assertFalse(unJoin.isShowing)
        assertOpensMain(splash)
    }

    @Test
    fun policyLinksOpenTheirPages() {
        val splash = launchSplash()
        val message = latestDialog().findViewById<TextView>(R.id.message)
        // The test expects exactly two clickable spans, the agreement's first and the policy's
        // second.
        val links = (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)

        links[0].onClick(message)
        assertEquals(AgreementActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        // The agreement's intent was already taken off the queue above, so this call sees only the
        // policy link's intent.
        links[1].onClick(message)
        assertEquals(PrivacyPolicyActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun laterStartSkipsTheConsent() {
        // The flag is stored before the splash is built, so the splash finds it at start.
        DataStoreUtils.putData(RuntimeEnvironment.getApplication(), "key_privacy_agreed", true)
        val splash = launchSplash()
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        assertOpensMain(splash)
    }

    @Test
    fun mainShowsTheThreeTabs() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigation = main.findViewById<BottomNavigationView>(R.id.navigation)
        assertEquals(listOf(R.id.navigation_home, R.id.navigation_collect, R.id.navigation_setting),
            (0 until navigation.menu.size()).map { navigation.menu.getItem(it).itemId })
    }
}
