package com.brivalor.reader

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import com.brivalor.reader.account.AccountViewModel
import com.brivalor.reader.ad.ReaderAdHelper
import com.brivalor.reader.base.ProcessLifecycleObserver
import com.brivalor.reader.manager.VipManager
import com.brivalor.reader.ui.activity.MangaReaderActivity
import com.hjq.language.MultiLanguages
import com.vallelia.morelibrary.TT_More_Preload
import com.zenvivel.switchmodel.SwitchModelManager
import stack.ActivityStack

class App : Application() {

    private val lifecycleObserver by lazy { ProcessLifecycleObserver(this) }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(MultiLanguages.attach(base))
    }

    override fun onCreate() {
        super.onCreate()
        MultiLanguages.init(this)
        // Keeps the activity stack, and the name of the activity in front for the return ad.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks by ActivityStack.getInstance() {
            override fun onActivityResumed(activity: Activity) {
                lifecycleObserver.nowShowActivityName = activity.javaClass.name
            }
        })
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        SwitchModelManager.getInstance().init(this)
        AccountViewModel.getInstance().initUserInfo(this)
    }

    companion object {
        /** Whether the VIP entries (upgrade, downloads, the VIP rows of Settings) show. */
        val shouldShowVipEntry = true

        /** True while FullVideoActivity is open. */
        var fullVideoShowing = false
            private set

        /** Preloads the reader's videos once per process; MainActivity's delayed task reads it. */
        val adsPreload = lazy(LazyProvider(0))

        private const val PRELOAD_DELAY_MS = 3_000L

        fun setFullVideoShowing(showing: Boolean) {
            fullVideoShowing = showing
        }

        fun startVip(context: Context) =
            VipManager.openVipPurchasePage(context, VipManager.EntrySource.UPGRADE_MEMBERSHIP)

        /** Hands the reader's full-screen and reward videos to the SDK's preload, a little later. */
        @JvmStatic
        fun preloadAdsDelayed(): Any = Handler(Looper.getMainLooper()).postDelayed({
            val activity = ActivityStack.getInstance().peekActivity() ?: return@postDelayed
            ReaderAdHelper.preloadAdsByMediation(activity, listOf(
                TT_More_Preload.fullScreenVideoUnit(MangaReaderActivity.INTERSTITIAL_AD_ID),
                TT_More_Preload.rewardVideoUnit(MangaReaderActivity.REWARD_AD_ID)))
        }, PRELOAD_DELAY_MS)
    }
}
