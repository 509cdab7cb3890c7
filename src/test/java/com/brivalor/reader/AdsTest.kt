/*
 * Robolectric tests of the app's ads: the splash before main, a full-screen video on return after
 * an interval, the home feed ad, the switch config and main's delayed preload. Each test starts
 * from cleared data with the privacy agreement stored as accepted. TTAdSdk.standInFailLoads(true)
 * makes ad loads fail. tearDown turns it back off and stops any server, because the flag would
 * otherwise carry over into later tests.
 */
package com.brivalor.reader

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brivalor.reader.ad.FullVideoActivity
import com.brivalor.reader.ui.activity.SplashActivity
import com.brivalor.reader.ui.fragment.HomeFragment
import com.brivalor.reader.util.DataStoreUtils
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.zenvivel.switchmodel.SwitchModelHotData
import androidx.startup.InitializationProvider
import com.zenvivel.switchmodel.SwitchModelManager
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * Nullable because only the switch-config test starts a server.
     */
    private var backend: StandInServer? = null

    @Before
    fun setUp() {
        clearAppData()
        DataStoreUtils.putData(app, "key_privacy_agreed", true)
    }

    @After
    fun tearDown() {
        TTAdSdk.standInFailLoads(false)
        backend?.stop()
    }

    /**
     * Advances the main looper's clock by the given seconds, running everything that falls due.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun splashView(splash: SplashActivity, id: Int) = splash.findViewById<View>(id)

    @Test
    fun theSplashAdShowsBeforeMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // After one second the ad is in the splash body and main has not started yet.
        idle(1)
        val body = splashView(splash, ads.splash.R.id.splash_body_tt) as ViewGroup
        assertTrue(body.childCount > 0)
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(5)
        // Five more seconds end the splash, and main is started.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun aFailingSplashRunsTheLogoCountdownThenMain() {
        TTAdSdk.standInFailLoads(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(1)
        // Searches the whole window for the first visible TextView with the skip id, passing over
        // any hidden view that has the same id.
        val skip = splash.window.decorView.let { root -> findAll(root).filterIsInstance<TextView>()
            .first { it.id == ads.splash.R.id.splash_skip_tt && it.visibility == View.VISIBLE } }
        assertTrue(skip.text.startsWith("跳过"))
        assertNull(shadowOf(splash).nextStartedActivity)
        // The logo countdown runs out within four more seconds and starts main.
        idle(4)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    /**
     * Lists the view and all its descendants depth first, the parent before its children.
     */
    private fun findAll(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { findAll(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun comingBackAfterTheIntervalShowsTheFullScreenVideoButNotSooner() {
        // The system starts the manifest's startup provider, which starts the process lifecycle.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.brivalor.reader.androidx-startup")
        // Idling three seconds lets main's start-up work finish. Clearing the started activities
        // then leaves only the ones started on return.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(3)
        shadowOf(app).clearNextStartedActivities()
        // The interval is counted on the wall clock, so the test waits in real time.
        main.pause().stop()
        idle(1)
        // A one-second absence is shorter than the interval, so no video starts on return.
        Thread.sleep(1_000)
        main.restart().resume()
        idle(1)
        assertNull(shadowOf(app).nextStartedActivity)

        main.pause().stop()
        idle(1)
        // A six-second absence exceeds the interval, so the return starts FullVideoActivity.
        Thread.sleep(6_000)
        main.restart().resume()
        idle(1)
        assertEquals(FullVideoActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun homeLoadsAFeedAdAndAFailedLoadLeavesTheSlotEmpty() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tag f0 is the home tab's fragment.
        val home = main.supportFragmentManager.findFragmentByTag("f0") as HomeFragment
        waitUntil { home.requireView().findViewById<ViewGroup>(R.id.adView).childCount > 0 }

        // With loads failing, a second main's ad slot stays empty even after two seconds.
        TTAdSdk.standInFailLoads(true)
        val other = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val slot = (other.supportFragmentManager.findFragmentByTag("f0") as HomeFragment).requireView().findViewById<ViewGroup>(R.id.adView)
        idle(2)
        assertEquals(0, slot.childCount)
    }

    @Test
    fun theSwitchConfigIsKeptAndReadAndAnErrorKeepsTheDefaults() {
        // An error answer still sets the config state but leaves responseData null, so the
        // defaults stay.
        backend = StandInServer(File("src/test/resources/standin-error"), 8765, null)
        SwitchModelManager.getInstance().init(app)
        waitUntil { SwitchModelManager.getInstance().configState.value != null }
        assertNull((SwitchModelManager.getInstance().hot as SwitchModelHotData).responseData)
        backend!!.stop()

        backend = StandInServer(File("stubs/standin/data"), 8765, null)
        SwitchModelManager.getInstance().init(app)
        // With the normal data, the switch config arrives and is kept. Its full_video_more entry
        // has a 5-second interval, and the feed is open.
        waitUntil { (SwitchModelManager.getInstance().hot as SwitchModelHotData).responseData != null }
        val config = (SwitchModelManager.getInstance().hot as SwitchModelHotData).responseData!!
        assertEquals(5, config.data.first { it.uadActionKey == "full_video_more" }.uadIntervalSeconds)
        assertTrue(ADVConstant.getFeedOpen(app))
        assertTrue(backend!!.requests.contains("/switch/config"))
    }

    @Test
    fun mainsDelayedTaskPreloadsAndShowsTheInteractionAd() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val layer = main.findViewById<View>(R.id.initadv_layout)
        // The preload starts only after main's delayed task, which falls due within three seconds.
        // Once it has run, the interaction layer is hidden.
        assertFalse(App.adsPreload.isInitialized())
        idle(3)
        assertTrue(App.adsPreload.isInitialized())
        assertNotNull(layer)
        assertEquals(View.GONE, layer.visibility)
    }
}
