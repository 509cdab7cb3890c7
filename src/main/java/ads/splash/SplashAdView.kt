/*
 * Builds a splash screen from a layout, fills in the app's own icon and label, attaches it to the
 * host view group from the config, then tries ad platforms in the configured order until one loads
 * or the list runs out. show() starts the run: it either posts a countdown or checks the network
 * and calls loadAd at index 0. loadAd hands each platform its own listener, and unavailable
 * platforms fall through to loadNextAd. Every outcome goes through notifyCallback, and codes 1 to
 * 4 there call destroy, which stops the countdown and cleans the config.
 */
package ads.splash

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import api.splash.Splash_API_HW
import api.splash.Splash_API_KS
import api.splash.Splash_API_TT
import api.splash.Splash_API_TT_MORE
import api.splash.Splash_API_TX

import app.device.RomUtils

import com.zenvivel.umlibrary.UMPostUtils

import kotlin.jvm.internal.Ref

import platform.AdPlatform

class SplashAdView(splashConfig: SplashConfig) {

    /**
     * Result codes for notifyCallback. Code 0 only reports that the ad was shown and keeps the
     * splash alive, while 1 to 4 end it.
     */
    val successCode = 1

    @JvmField
    val clickCode = 2

    /** Sent by SplashRunnable once a click has been handled by the ad. */
    @JvmField
    val delayedCode = clickCode

    @JvmField
    var finished = false

    val failedCode = 3

    @JvmField
    val vipClickCode = 4

    val splashView: View

    /**
     * Starts at 5 and is overwritten by config.countDownDuration in show() only when isShowLogo is
     * set.
     */
    var countDown = 5

    /**
     * Bound to the main looper, so the posted countdown runs on the UI thread. destroy() removes
     * countDownTask from this same handler.
     */
    val handler= Handler(Looper.getMainLooper())

    val countDownTask = SkipCountdown(this)

    private val context: Context
        get() = config.context

    val config: SplashConfig

    /**
     * Position in config.advOrderArr of the platform being tried. show() resets it to 0 and
     * loadNextAd moves it forward.
     */
    var advIndex = 0

    val appIcon: ImageView

    val logo: ImageView

    val ggImage: ImageView

    val appName: TextView

    val skipButton: TextView

    val vipView: TextView

    /** The bar with the app icon and name, under the ad. */
    val iconLayout: View
        get() = appIcon.parent as View

    lateinit var rootLayout: RelativeLayout

    lateinit var bodyLayout: FrameLayout

    init {
        this.config = splashConfig

        this.splashView = LayoutInflater.from(context).inflate(R.layout.ads_view_splash_layout, null)

        appIcon = splashView.findViewById(R.id.splash_app_icon_tt)
        logo = splashView.findViewById(R.id.splash_logo)
        // From Android O the launcher icon may be an AdaptiveIconDrawable, which has no backing
        // bitmap. It is therefore drawn into a new bitmap of its own size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val packageName = context.packageName
            var bitmap: Bitmap? = null
            try {
                val pm = context.packageManager
                val d = pm.getApplicationIcon(packageName)
                if (d is BitmapDrawable) {
                    bitmap = d.bitmap
                } else if (d is AdaptiveIconDrawable) {
                    var width = d.intrinsicWidth
                    var height = d.intrinsicHeight
                    // A zero or negative intrinsic size would make createBitmap throw, so a 108 by
                    // 108 canvas is used instead. For example, an icon reporting 0 by 0 gets a 108
                    // by 108 bitmap.
                    if (width <= 0 || height <= 0) {
                        width = 108
                        height = 108
                    }
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    d.setBounds(0, 0, canvas.width, canvas.height)
                    d.draw(canvas)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // If the icon is neither kind of drawable, or the package lookup fails, bitmap stays
            // null and the icon view is left empty.
            appIcon.setImageBitmap(bitmap)
        } else {
            val packageName = context.packageName
            var bitmap: Bitmap? = null
            try {
                val pm = context.packageManager
                val drawable = pm.getApplicationInfo(packageName, 0).loadIcon(pm)
                bitmap = (drawable as BitmapDrawable).bitmap
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            appIcon.setImageBitmap(bitmap)
        }
        ggImage = splashView.findViewById(R.id.splash_image_tt)
        appName = splashView.findViewById(R.id.splash_app_name_tt)
        skipButton = splashView.findViewById(R.id.splash_skip_tt)
        vipView = splashView.findViewById(R.id.splash_vip_tt)
        rootLayout = splashView.findViewById(R.id.splash_root_tt)
        bodyLayout = splashView.findViewById(R.id.splash_body_tt)

        // Stays null if the label lookup throws, so the name view then shows no text.
        var applicationName: String? = null

        try {
            applicationName = context.packageManager.getApplicationLabel(context.applicationInfo).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        appName.text = applicationName

        (config.viewGroup).addView(splashView)
        // Depends only on isShowIDOLogo, separate from isShowLogo, which drives the countdown in
        // show().
        if (config.isShowIDOLogo) {
            logo.visibility = android.view.View.VISIBLE
        } else {
            logo.visibility = android.view.View.GONE
        }
    }

    fun notifyCallback(code: Int) {

        // With no callback registered, the method returns early, so even terminal codes do not
        // reach destroy().
        if(config.callBack == null) {
            return
        }

        if (code == 0) {
            config.callBack?.onShow()
        } else if (code == successCode) {
            config.callBack?.onSuccess()
            destroy()
        } else if (code == failedCode) {
            config.callBack?.onFailed()
            destroy()
        } else if (code == clickCode) {
            config.callBack?.onClick()
            destroy()
        } else if(code == vipClickCode) {
            config.callBack?.onVipClick()
            destroy()
        }
    }

    /**
     * Example: with three platforms and advIndex at 2, the increment gives 3, which is not below
     * 3, so the run ends with failedCode.
     */
    fun loadNextAd() {
        advIndex++
        if (advIndex < config.advOrderArr.size) {
            val adPlacements = config.advOrderArr[advIndex]
            loadAd(adPlacements)
        } else {
            notifyCallback(failedCode)
        }
    }

    /**
     * Sends a single "type" entry under the "adkp" event. show() uses it to record the logo mode
     * or a missing platform order.
     */
    fun reportEvent(type: String) {
        val map: HashMap<String, String> = HashMap()
        map["type"] = type
        UMPostUtils.onEventMap(context.applicationContext, "adkp", map)
    }

    // Falls back to the next platform in the order when this one is unavailable or unconfigured
    fun loadAd(adPlatform: AdPlatform) {
        // A new flag is made for each attempt and passed to that platform's listener together with
        // this view.
        val adFinished = Ref.BooleanRef()
        when (adPlatform) {
            AdPlatform.GDT -> {
                val tx = Splash_API_TX.getInstance()
                if (tx != null) {
                    // A null or empty placement ID skips this platform, in the same way as a
                    // missing API instance.
                    if (config.txNativePosID != null && !config.txNativePosID.isEmpty()) {
                        tx.loadSplashTx(bodyLayout, config.txNativePosID, GdtSplashListener(this, adFinished))
                    } else {
                        loadNextAd()
                    }
                } else {
                    loadNextAd()
                }
            }
            AdPlatform.TT -> {
                val tt = Splash_API_TT.getInstance()
                if (tt != null) {
                    if (config.ttNativePosID != null && !config.ttNativePosID.isEmpty()) {
                        tt.LoadSplash(context, config.ttNativePosID, bodyLayout, config.clickEyePosition, TtSplashListener(this, adFinished))
                    } else {
                        loadNextAd()
                    }
                } else {
                    loadNextAd()
                }
            }
            AdPlatform.TT_MORE -> {
                val ttm = Splash_API_TT_MORE.getInstance()
                if (ttm != null) {
                    if (config.ttMoreNativePosID != null && !config.ttMoreNativePosID.isEmpty()) {
                        ttm.LoadSplash(context as Activity, config.ttMoreNativePosID, bodyLayout, TtMoreSplashListener(this, adFinished))
                    } else {
                        loadNextAd()
                    }
                } else {
                    loadNextAd()
                }
            }
            AdPlatform.KS -> {
                val ks = Splash_API_KS.getInstance()
                if (ks != null) {
                    // Unlike the other platforms, there is no check for an empty ID here. The ID
                    // is converted with toLong, so a non-numeric value throws instead of falling
                    // through to the next platform.
                    ks.loadSplashKS(bodyLayout, config.ksNativePosID.toLong(), KsSplashListener(this, adFinished))
                } else {
                    loadNextAd()
                }
            }
            AdPlatform.HUAWEI -> {
                // The Huawei platform is only tried on Huawei or Honor ROMs. On any other device
                // it is skipped.
                if (RomUtils.isHuaWeiRom() || RomUtils.isHonorRom()) {
                    val hw = Splash_API_HW.getInstance()
                    if (hw != null) {
                        hw.LoadSplash(context, config.hwNativePosID, bodyLayout, config.logoBgResId, HwSplashListener(this, adFinished))
                    } else {
                        loadNextAd()
                    }
                } else {
                    loadNextAd()
                }
            }
            else -> {
                // A platform not handled above ends the whole run with failure rather than moving
                // on to the next entry.
                notifyCallback(failedCode)
            }
        }
    }

    fun destroy() {
        try {
            // Removing the pending countdown first keeps it from firing after the config has been
            // cleaned.
            handler.removeCallbacks(countDownTask)
            config.clean()
        } catch (e: Exception) {
            e.printStackTrace()
            // Reports the file, line and method of the first stack frame of the thrown exception
            // as the "flash_failed" event.
            val elements = e.stackTrace
            val element1 = elements[0]
            val error = "File=" + element1.fileName + "-Line=" + element1.lineNumber + "-Method=" +
                    element1.methodName
            val map: HashMap<String, String> = HashMap()
            map["detachError"] = error
            UMPostUtils.onEventMap(context.applicationContext, "flash_failed", map)
        }
    }

    fun show() {

        advIndex = 0

        // The VIP and skip buttons share SplashClickListener, told apart by the second argument, 0
        // or 1.
        if(config.isShowVip) {
            vipView.visibility = View.VISIBLE
            vipView.setOnClickListener(SplashClickListener(this, 0))
        }
        // A value of -1 means no background drawable is configured. Otherwise that resource is
        // shown in ggImage.
        if(config.logoBgResId != -1) {
            ggImage.setImageDrawable(context.resources.getDrawable(config.logoBgResId, context.theme))
            ggImage.visibility = android.view.View.VISIBLE
        }

        if (config.isShowLogo) {
            countDown = config.countDownDuration
            // The skip button appears only for durations of three or more. For example, a duration
            // of 2 still sets countDown to 2 but leaves the button hidden.
            if (config.countDownDuration >= 3) {
                skipButton.setOnClickListener(SplashClickListener(this, 1))
                skipButton.visibility = android.view.View.VISIBLE
            }
        }

        // In logo mode no ad is requested here. Only the countdown task is posted.
        if(config.isShowLogo) {
            reportEvent("showLogo")
            handler.post(countDownTask)
        } else {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (cm != null) {
                val netInfos = cm.allNetworkInfo
                if (netInfos != null) {
                    // The first CONNECTED network starts loading at index 0 and returns. If the
                    // manager is null or no network is connected, the code falls through to report
                    // no_internet and fail.
                    for (info in netInfos) {
                        if (info.state == NetworkInfo.State.CONNECTED) {
                            if (config.advOrderArr
                                    != null && !config.advOrderArr.isEmpty()) {
                                UMPostUtils.onEvent(context.applicationContext, "flash_start")
                                loadAd(config.advOrderArr.get(advIndex))
                            } else {
                                reportEvent("noAdOrderArr")
                                notifyCallback(failedCode)
                            }
                            return
                        }
                    }
                }
            }
            UMPostUtils.onEvent(context.applicationContext, "no_internet")
            notifyCallback(failedCode)
        }
    }
}
