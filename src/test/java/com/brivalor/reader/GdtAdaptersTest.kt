/*
 * Calls the ad adapters through call(code, ValueSet, Class), the way the mediation SDK drives
 * them, while StandInGdt supplies the SDK's side. values() wraps numbered keys in a ValueSet.
 * Adapters report back by invoking callback, which appends each SparseArray to events, and codes
 * reads those events in order. Tests idle the main looper after each load so that posted callbacks
 * run before the asserts. StandInGdt.failLoads is shared across tests, so tearDown sets it back to
 * false after tests that turn it on.
 */
package com.brivalor.reader

import android.app.Activity
import android.os.Looper
import android.util.SparseArray
import android.widget.FrameLayout
import com.bykv.vk.openvk.api.proto.ValueSet
import com.bytedance.msdk.adapter.gdt.GdtNativeLoader
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.StandInGdt
import com.qq.e.comm.util.AdError
import gdt.adapter.AdErrorInfo
import gdt.adapter.BannerAdapter
import gdt.adapter.ExtraHolder
import gdt.adapter.NativeExpressHolder
import gdt.adapter.RewardVideoAdapter
import gdt.adapter.RewardVideoHolder
import gdt.adapter.SplashAdapter
import gdt.mediation.NativeAdLoader
import java.util.function.Function
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The GDT adapters as the mediation SDK drives them, with the GDT stand-in answering. */
@RunWith(RobolectricTestRunner::class)
class GdtAdaptersTest {
    /**
     * The activity is built on first use only, and every adapter call in a test gets this same
     * activity as its context.
     */
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    private val events = mutableListOf<SparseArray<Any>>()
    /**
     * Records every SparseArray it is given, in arrival order, and returns null.
     */
    private val callback = Function<SparseArray<Any>, Any?> { events.add(it); null }
    /**
     * Lists the entry under -99999987 from each recorded event, in arrival order. Every assertion
     * on codes compares against such a list.
     */
    private val codes get() = events.map { it[-99999987] }

    /**
     * The lambda builds a fresh SparseArray each time the ValueSet's method is invoked, putting
     * each pair at its key. A null value is stored as null.
     */
    private fun values(vararg pairs: Pair<Int, Any?>) = ValueSet { SparseArray<Any>().apply { pairs.forEach { put(it.first, it.second) } } }

    /**
     * Runs all tasks queued on the main looper, including callbacks that the adapters or
     * StandInGdt posted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun tearDown() {
        StandInGdt.failLoads = false
    }

    @Test
    fun bannerFormatsHandTheirAdToTheLastLoadsCallback() {
        val adapter = BannerAdapter()
        // 40066 carries the context under 10000 and the ad id under 50000. The 40002 load that
        // follows gives one 60000 event holding adapter.bannerView under 50005.
        adapter.call(40066, values(10000 to activity, 50000 to "banner"), Void::class.java)
        adapter.call(40002, values(10004 to callback), Void::class.java)
        idle()
        assertEquals(listOf(60000), codes)
        assertSame(adapter.bannerView, events[0][50005])

        // Express: the size comes first, then the ad; its view renders after the load.
        events.clear()
        // The width 320, sent under 50014, reaches the adapter before 40030 creates the express
        // ad.
        adapter.call(40031, values(50014 to 320), Void::class.java)
        adapter.call(40030, values(10000 to activity, 50000 to "express"), Void::class.java)
        adapter.call(40068, values(10004 to callback, 10013 to 1), Void::class.java)
        idle()
        // render() posts its result, so 60017 appears only after the second idle and always after
        // 60000.
        val holder = events[0][50005] as NativeExpressHolder
        holder.adView.render()
        idle()
        assertEquals(listOf(60000, 60017), codes)

        events.clear()
        // The unified path is set up with 40036 and loaded with 40037, and the event hands over
        // adapter.extraHolder itself.
        adapter.call(40036, values(10000 to activity, 50000 to "unified"), Void::class.java)
        adapter.call(40037, values(10004 to callback, 10013 to 1), Void::class.java)
        idle()
        assertEquals(listOf(60000), codes)
        assertSame(adapter.extraHolder, events[0][50005] as ExtraHolder)

        // No fill comes back as 60001 with the SDK's error.
        events.clear()
        // The load runs on the adapter as last set up and reports an AdErrorInfo with code 5004
        // under 50006.
        StandInGdt.failLoads = true
        adapter.call(40002, values(10004 to callback), Void::class.java)
        idle()
        assertEquals(listOf(60001), codes)
        assertEquals(5004, (events[0][50006] as AdErrorInfo).code)
    }

    @Test
    fun rewardLoadHandsOnOneHolderThatCarriesTheReward() {
        val adapter = RewardVideoAdapter()
        // Without a context no ad is made, and the load sets no callback.
        adapter.call(40000, values(50000 to "reward"), Void::class.java)
        adapter.call(40002, values(10004 to callback), Void::class.java)
        assertNull(adapter.callback)

        adapter.call(40000, values(10000 to activity, 50000 to "reward"), Void::class.java)
        // The user id "user-1" under 50003 is passed before the load, and the load's events come
        // back in the order 60000 then 60003.
        adapter.call(40001, values(50003 to "user-1"), Void::class.java)
        adapter.call(40002, values(10004 to callback), Void::class.java)
        idle()
        assertEquals(listOf(60000, 60003), codes)
        val holder = events[0][50005] as RewardVideoHolder
        // Both events carry the same holder instance, and that holder exposes the adapter's own
        // rewardVideoAD.
        assertSame(holder, events[1][50005])
        assertSame(adapter.rewardVideoAD, holder.rewardVideoAD)

        events.clear()
        // After the load, listener events are reported through the holder's callback, so it is
        // pointed at the recorder before the listener is driven.
        holder.callback = callback
        adapter.listener.onADShow()
        adapter.listener.onReward(mapOf("trans_id" to "t1"))
        adapter.listener.onADClose()
        // onADShow, onReward and onADClose map to 60009, 60007 and 60015 in that order. The reward
        // map comes through unchanged under 50010.
        assertEquals(listOf(60009, 60007, 60015), codes)
        assertEquals(mapOf("trans_id" to "t1"), events[1][50010])
    }

    @Test
    fun splashAnswersQueriesAndReportsItsShow() {
        val adapter = SplashAdapter()
        // Before any ad exists, 40012 answers true, 40003 answers -1 and 40010 answers false.
        assertEquals(true, adapter.call(40012, values(), Boolean::class.java))
        assertEquals(-1, adapter.call(40003, values(), Int::class.java))
        assertEquals(false, adapter.call(40010, values(), Boolean::class.java))

        // Registers the recorder under 50009 so that the notify methods called by the listener
        // below reach it.
        adapter.call(40009, values(50009 to callback), Void::class.java)
        // The SplashAD is assigned directly, with a listener that forwards present, click and
        // dismiss to the adapter's notify methods.
        adapter.splashAD = SplashAD(activity, "splash", object : SplashADListener {
            override fun onADLoaded(expireTimestamp: Long) {}
            override fun onNoAD(error: AdError) {}
            override fun onADPresent() = adapter.notifyAdShown()
            override fun onADClicked() = adapter.notifyAdClicked()
            override fun onADDismissed() = adapter.notifyAdDismissed()
        })
        adapter.splashAD.fetchAdOnly()
        idle()
        // Once the fetch completes, 40010 and 40012 swap their answers: 40010 is now true and
        // 40012 is now false.
        assertEquals(true, adapter.call(40010, values(), Boolean::class.java))
        assertEquals(false, adapter.call(40012, values(), Boolean::class.java))
        val container = FrameLayout(activity)
        // Showing in the container under 50013 adds the ad view as child 0. Clicking it gives
        // 60004 after the 60009 of the show.
        adapter.call(40008, values(50013 to container), Void::class.java)
        idle()
        container.getChildAt(0).performClick()
        assertEquals(listOf(60009, 60004), codes)

        adapter.call(40011, values(), Void::class.java)
        // After 40011, 40012 answers true again, and 40015 returns null.
        assertEquals(true, adapter.call(40012, values(), Boolean::class.java))
        assertNull(adapter.call(40015, values(), Map::class.java))
    }

    @Test
    fun nativeLoaderReportsEachAdWithItsValues() {
        val results = mutableListOf<SparseArray<Any>>()
        // The loader reports each result SparseArray into results instead of events.
        val gmLoader = GdtNativeLoader("native", null) { results.add(it); null }
        // Each slot asks for 2 ads with width 320.9f and zero or null for the video and logo
        // options. Only the express flag differs between the two loads.
        fun slot(express: Boolean) = object : MediationAdSlotValueSet {
            override fun getADNId() = "native"
            override fun getAdCount() = 2
            override fun isExpress() = express
            override fun getExpressWidth() = 320.9f
            override fun getGdtMaxVideoDuration() = 0
            override fun getGdtMinVideoDuration() = 0
            override fun getGdtVideoOption(): Any? = null
            override fun getGdtNativeLogoParams(): Any? = null
        }
        NativeAdLoader(gmLoader).loadAd(activity, slot(express = true))
        idle()
        // Each ad's values go to its mediation side (title under 8045, image type 3 under 8060),
        // then the loader gets the ads.
        assertEquals(listOf(1001, 1001, 60000), results.map { it[-99999987] })
        // Only the first ad's values are checked for these two entries.
        assertEquals("GDT native", results[0][8045])
        assertEquals(3, results[0][8060])
        // Each loaded ad is handed over as itself.
        assertEquals(2, (results[2][50005] as List<*>).toSet().size)

        results.clear()
        NativeAdLoader(gmLoader).loadAd(activity, slot(express = false))
        idle()
        assertEquals(listOf(1001, 1001, 60000), results.map { it[-99999987] })
        // For the non-express load, the first ad's values hold false under 8033.
        assertEquals(false, results[0][8033])
        assertEquals(2, (results[2][50005] as List<*>).toSet().size)

        results.clear()
        StandInGdt.failLoads = true
        NativeAdLoader(gmLoader).loadAd(activity, slot(express = false))
        idle()
        // On failure the loader gets one result, with the AdError itself under 50006 rather than
        // the AdErrorInfo the banner path reports.
        assertEquals(5004, (results.single()[50006] as AdError).errorCode)
    }
}
