/*
 * Robolectric example that drives a BannerAdapter, a RewardVideoAdapter and a SplashAdapter only
 * through their call method, each with an integer code and a ValueSet. One value in each setup is
 * a Function, and the adapter reports its events back through it, printed by events. The banner
 * and reward parts use the same activity, built first, and make their calls in the order shown
 * before the main looper is idled so posted work can run. The splash ad is not created through
 * call; it is set on the adapter directly, with a listener that forwards shown, clicked and
 * dismissed to the adapter's notify methods.
 */
package com.brivalor.reader

import android.app.Activity
import android.os.Looper
import android.util.SparseArray
import android.widget.FrameLayout
import com.bykv.vk.openvk.api.proto.ValueSet
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import gdt.adapter.BannerAdapter
import gdt.adapter.RewardVideoAdapter
import gdt.adapter.SplashAdapter
import java.time.Duration
import java.util.function.Function
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The mediation SDK's part for the GDT adapters, which the SDK loads and drives through their
 * Bridge calls: a banner, a reward video and a splash ad, with the GDT stand-in answering. Prints
 * each event that an adapter sends back. Run with `mvn -q test -Dtest=MediationExample`.
 */
@RunWith(RobolectricTestRunner::class)
class MediationExample {
    /**
     * Returns a ValueSet whose lambda fills a new SparseArray from the pairs each time it is
     * asked.
     */
    private fun values(vararg pairs: Pair<Int, Any?>) = ValueSet { SparseArray<Any>().apply { pairs.forEach { put(it.first, it.second) } } }

    /**
     * Prints the value at -99999987, then the one at 50005, or at 50006 if that is null, or
     * nothing. The Function always returns null.
     */
    private fun events(name: String) = Function<SparseArray<Any>, Any?> { println("$name: event ${it[-99999987]} ${it[50005] ?: it[50006] ?: ""}"); null }

    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val banner = BannerAdapter()
        banner.call(40066, values(10000 to activity, 50000 to "banner-slot"), Void::class.java)
        banner.call(40002, values(10004 to events("banner")), Void::class.java)

        val reward = RewardVideoAdapter()
        reward.call(40000, values(10000 to activity, 50000 to "reward-slot"), Void::class.java)
        reward.call(40001, values(50003 to "user-1"), Void::class.java)
        reward.call(40002, values(10004 to events("reward")), Void::class.java)
        // Idling runs the work the reward calls posted, so their events print before the splash
        // part starts.
        shadowOf(Looper.getMainLooper()).idle()

        val splash = SplashAdapter()
        splash.call(40009, values(50009 to events("splash")), Void::class.java)
        splash.splashAD = SplashAD(activity, "splash-slot", object : SplashADListener {
            override fun onADLoaded(expireTimestamp: Long) = println("splash: loaded")
            override fun onNoAD(error: AdError) = println("splash: no ad ${error.errorMsg}")
            // Listener calls are forwarded to the adapter, so the adapter's own notify methods
            // handle show, click and dismiss.
            override fun onADPresent() = splash.notifyAdShown()
            override fun onADClicked() = splash.notifyAdClicked()
            override fun onADDismissed() = splash.notifyAdDismissed()
        })
        splash.splashAD.fetchAdOnly()
        shadowOf(Looper.getMainLooper()).idle()
        // The fetch has already been idled, so this boolean call reports the state after loading.
        println("splash: valid ${splash.call(40010, values(), Boolean::class.java)}")
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        // The container is made the activity's content before it is passed to the show call.
        splash.call(40008, values(50013 to container), Void::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        // Three more seconds of looper time let any delayed splash work run and print.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }
}
