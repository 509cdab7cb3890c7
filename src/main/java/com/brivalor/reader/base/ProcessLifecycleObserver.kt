/*
 * Shows a full-screen video activity when the app returns to the foreground after being away
 * longer than a configured interval. onStop records when the app left the foreground, and each
 * onStart after the first one calls check. check reads the on/off flag and the interval from the
 * switch-model hot data. It then launches FullVideoActivity unless the current activity's simple
 * name is in limitName. nowShowActivityName is set from outside this class, and while it is null
 * or empty nothing is shown.
 */
package com.brivalor.reader.base

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenvivel.switchmodel.HotDataSource
import com.zenvivel.switchmodel.SwitchModelHotData
import com.zenvivel.switchmodel.bean.SMResponseData
import com.brivalor.reader.ADVConstant
import com.brivalor.reader.App
import com.brivalor.reader.ad.FullVideoActivity
import com.zenvivel.switchmodel.SwitchModelManager

class ProcessLifecycleObserver(val application: App) : DefaultLifecycleObserver {

    var nowShowActivityName : String? = null
    /**
     * Stays true until the first onStart, so the app's initial start never triggers a video.
     */
    private var isOnCreate = true
    /**
     * Epoch milliseconds of the last onStop, or 0 before any stop.
     */
    private var lastTime = 0L
    /**
     * Simple class names of activities over which no video is launched.
     */
    var limitName: Array<String> = arrayOf("SplashActivity")
    private var limitTime = 1


    private fun check(){
        try {
            if (!ADVConstant.getFullVideoOpen(application)){
                return
            }
            val hot: HotDataSource = SwitchModelManager.getInstance().hot
            val responseData: SMResponseData? = (hot as SwitchModelHotData).responseData

            // Interval in seconds for the "full_video_more" action; defaults to 5
            var lt = 5
            if (responseData != null) {
                // Only the first "full_video_more" item counts, and a value below 1 keeps the
                // default of 5.
                for (item in responseData.data) {
                    if ("full_video_more" == item.uadActionKey) {
                        if (item.uadIntervalSeconds >= 1) {
                            lt = item.uadIntervalSeconds
                        }
                        break
                    }
                }
            }
            limitTime = lt


            // The time away in whole seconds: 30 s away gives 30 (> 5, shows), 3 s gives 3 (does
            // not).
            if (((System.currentTimeMillis() - lastTime) / 1000) > limitTime
                && limitTime > 0){
                val name = nowShowActivityName ?: return
                if (name.isEmpty())
                    return

                // Takes the last dot-separated segment, so "a.b.SplashActivity" gives
                // "SplashActivity"; a name without dots is used whole.
                val names = name.split(".")
                val showName = if (names.isEmpty()){
                    null
                }else if (names.size > 1) {
                    names[names.size - 1]
                } else {
                    names[0]
                } ?: return

                for (n in limitName){
                    if (showName == n){
                        return
                    }
                }

                val intent = Intent(application, FullVideoActivity::class.java)
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                application.startActivity(intent)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }



    }


    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        if (isOnCreate) {
            isOnCreate = false
        } else {
            check()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        lastTime = System.currentTimeMillis()
    }


}
