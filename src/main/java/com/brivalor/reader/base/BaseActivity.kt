/*
 * Base for screens that need a fixed setup order. onCreate turns on edge-to-edge drawing and then
 * calls initView, createObserver and initClick in that order, so observers and click handlers can
 * rely on views built in initView. The base context is wrapped by MultiLanguages, getResources
 * pins the font scale, and helpers let subclasses pad views by the system bar insets.
 */
package com.brivalor.reader.base

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import com.hjq.language.MultiLanguages

abstract class BaseActivity: AppCompatActivity() {
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun createObserver()
    abstract fun initClick()

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // Resets any system font scale to 1.0 on every call, so text sizes ignore the user's
        // font-size setting; a scale of 1.3, for example, is written back as 1.0.
        if (resources != null && resources.configuration.fontScale != 1.0f) {

            val config = resources.configuration
            config.fontScale = 1.0f
            resources.updateConfiguration(config, resources.displayMetrics)
        }
        return resources!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before initView, so views set up there already draw behind the system bars.
        enableEdgeToEdge()
        //初始化
        initView(savedInstanceState)
        //创建观察者
        createObserver()
        //设置点击
        initClick()
    }

    open fun setLightStatusBar(isLight: Boolean = true) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = isLight
    }

    fun setTopByPadding(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> applyRootInsets(v, insets) }
    }

    fun setTopByPaddingOnlyTop(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> applyContentInsets(v, insets) }
    }

    companion object {
        @JvmStatic
        fun applyRootInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            return insets
        }

        @JvmStatic
        fun applyContentInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, systemBars.top, 0, 0)
            return insets
        }
    }
}
