/*
 * Robolectric tests of the settings tab. setUp builds MainActivity, switches the bottom navigation
 * to the settings item, and takes the SettingFragment tagged f2 once its view exists. tap clicks a
 * row and returns the next activity intent the main screen started, or null, so each test learns
 * where a row leads from Robolectric's record. The tests cover the language choice and the restart
 * it causes, the feedback mail with and without a mail app, and the rows that open web pages, the
 * read history and VipActivity.
 */
package com.brivalor.reader

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivalor.reader.ui.activity.ReadHistoryActivity
import com.brivalor.reader.ui.activity.WebActivity
import com.brivalor.reader.ui.dialog.BottomListDialog
import com.brivalor.reader.ui.fragment.SettingFragment
import com.brivalor.reader.vip.VipActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hjq.language.MultiLanguages
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity
    private lateinit var settings: SettingFragment

    @Before
    fun setUp() {
        clearAppData()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_setting
        // The fragment is added after the navigation change, so it is only read once its view
        // exists.
        waitUntil { main.supportFragmentManager.findFragmentByTag("f2")?.view != null }
        settings = main.supportFragmentManager.findFragmentByTag("f2") as SettingFragment
        // Each row ignores taps in the first 700 ms after time zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun tap(id: Int): Intent? {
        settings.requireView().findViewById<View>(id).performClick()
        // nextStartedActivity takes the intent off Robolectric's record, so each call sees only
        // what has not been read yet.
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun choosingALanguageAppliesItKeepsItAndRestartsMain() {
        tap(R.id.textView7)
        waitUntil { settings.childFragmentManager.findFragmentByTag("BottomListDialog")?.view != null }
        val dialog = settings.childFragmentManager.findFragmentByTag("BottomListDialog") as BottomListDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        // Row 1 of the language list is traditional Chinese, the locale expected below.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertEquals(Locale.TRADITIONAL_CHINESE, MultiLanguages.getAppLanguage(app))
        // Main is started again, and the old screen finishes.
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // The screen in the old language goes.
        assertTrue(main.isFinishing)
        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The new MainActivity takes the saved language, so its configuration and its tab titles
        // are traditional Chinese.
        assertEquals(Locale.TRADITIONAL_CHINESE, restarted.resources.configuration.locales[0])
        val tabs = restarted.findViewById<BottomNavigationView>(R.id.navigation).menu
        assertEquals("訂閱", tabs.findItem(R.id.navigation_home).title.toString())
    }

    @Test
    fun feedbackWritesAnEmailOrSaysThereIsNoMailApp() {
        val mail = tap(R.id.textView11)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:contact@mail.example", mail.dataString)

        // With checkActivities on, starting an activity that nothing resolves fails, as on a phone
        // with no mail app.
        shadowOf(app).checkActivities(true)
        // A second of looper time passes before the same row is tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(R.id.textView11)
        assertEquals(app.getString(R.string.the_email_app_is_not_installed_on_the_phone), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun policyHistoryAndVipRowsOpenTheirPages() {
        assertEquals(View.VISIBLE, settings.requireView().findViewById<View>(R.id.no_vip_layout).visibility)
        assertEquals(View.GONE, settings.requireView().findViewById<View>(R.id.time_layout).visibility)
        // All three rows open WebActivity, each with its own address in the url extra.
        val pages = listOf(R.id.privacy, R.id.agreement, R.id.textView13).map { tap(it)!! }
        pages.forEach { assertEquals(WebActivity::class.java.name, it.component?.className) }
        assertEquals(listOf("https://docs.reader.example/privacy", "https://docs.reader.example/terms",
            "https://beian.miit.gov.cn/#/home"), pages.map { it.getStringExtra("com.brivalor.reader.WebActivity.url") })
        // The history row and the VIP image open their own activities.
        assertEquals(ReadHistoryActivity::class.java.name, tap(R.id.history)!!.component?.className)
        assertEquals(VipActivity::class.java.name, tap(R.id.appCompatImageView2)!!.component?.className)
    }
}
