package com.brivalor.reader

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.brivalor.reader.ad.ReaderAdHelper
import com.brivalor.reader.base.BaseActivity
import com.brivalor.reader.ext.init
import com.brivalor.reader.ext.initMain
import com.brivalor.reader.ext.interceptLongClick
import com.brivalor.reader.ui.fragment.CollectFragment
import com.brivalor.reader.ui.fragment.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vallelia.morelibrary.TTMoreManagerHolder
import com.zenvivel.rateus.ratingBar.ViewClickDispatcher

/**
 * The three tabs (home, favourites, settings) over a ViewPager2 that only the bottom navigation
 * moves. A while after it opens, the other ads are preloaded and the interaction ad shows.
 */
class MainActivity : BaseActivity() {

    private lateinit var initAdvLayout: View

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_main)
        setTopByPadding(findViewById(R.id.main))
        val viewPager = findViewById<ViewPager2>(R.id.mainViewPager).initMain(this)
        findViewById<BottomNavigationView>(R.id.navigation).init { itemId ->
            val position = TABS.indexOf(itemId)
            viewPager.setCurrentItem(position, false)
            // FragmentStateAdapter tags each page "f" + its item id, which is its position here.
            when (val fragment = supportFragmentManager.findFragmentByTag("f$position")) {
                is HomeFragment -> fragment.refreshFeedAdByTabSwitch()
                is CollectFragment -> fragment.refreshFeedAdByTabSwitch()
            }
        }.interceptLongClick(*TABS.toIntArray())
        initAdvLayout = findViewById(R.id.initadv_layout)
        initAdvLayout.setOnClickListener(ViewClickDispatcher(this, 4))
        initAdvLayout.postDelayed(MainActivityTask(this, 0), OTHER_ADV_DELAY_MS)
    }

    override fun createObserver() {}

    override fun initClick() {}

    /** The interaction ad over the tabs; the layer under it keeps taps off the page meanwhile. */
    private fun showInteraction() {
        if (!ADVConstant.getFullVideoOpen(this) || !TTMoreManagerHolder.getIsSdkReady()) return
        initAdvLayout.visibility = View.VISIBLE
        ReaderAdHelper.loadAndShowInterstitial(this, INTERACTION_AD_ID, { !isFinishing && !isDestroyed },
            object : ReaderAdHelper.InterstitialCallbacks {
                override fun onShowCalled() {}
                override fun onCachedReady() {}
                override fun onShow() {}
                override fun onVideoComplete() {}
                override fun onVideoBarClick() {}
                override fun onSkippedVideo() {}

                override fun onClose() {
                    runOnUiThread(MainActivityTask(this@MainActivity, 1))
                }

                override fun onError(code: Int, msg: String) {
                    runOnUiThread(MainActivityTask(this@MainActivity, 1))
                }
            })
    }

    companion object {
        private val TABS = listOf(R.id.navigation_home, R.id.navigation_collect, R.id.navigation_setting)
        private const val OTHER_ADV_DELAY_MS = 2_000L
        private const val INTERACTION_AD_ID = "YOUR_INTERACTION_AD_ID"

        /** A tap on the waiting layer lets the user go on without the ad. */
        @JvmStatic
        fun onInitAdvClick(activity: MainActivity, view: View) {
            view.visibility = View.GONE
        }

        @JvmStatic
        fun runOtherAdvDelayedTask(activity: MainActivity) {
            if (activity.isFinishing || activity.isDestroyed) return
            App.adsPreload.value
            activity.showInteraction()
        }

        /** The interaction ad has closed or failed. */
        @JvmStatic
        fun hideInitAdvLayout(activity: MainActivity) {
            activity.initAdvLayout.visibility = View.GONE
        }
    }
}
