package com.brivalor.reader

import android.app.Application
import android.content.Context
import com.hjq.language.MultiLanguages

class App : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(MultiLanguages.attach(base))
    }

    override fun onCreate() {
        super.onCreate()
        MultiLanguages.init(this)
    }

    companion object {
        /** Whether the VIP entries (upgrade, downloads, the VIP rows of Settings) show. */
        val shouldShowVipEntry = true
    }
}
