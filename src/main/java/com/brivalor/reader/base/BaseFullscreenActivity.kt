/*
 * Base for full-screen screens that draw behind the system bars and handle insets through a
 * WindowInsetsDelegate. onCreate turns off decor fitting, registers the activity as an insets
 * listener and sets a transparent status bar with a version-dependent navigation bar color. It
 * then runs initView, createObserver and initClick in that order. The delegate receives a view
 * only through setContentView(View).
 */
package com.brivalor.reader.base

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.WindowCompat

import compat.WindowAttributesHelper

import com.hjq.language.MultiLanguages
import com.brivalor.reader.R
import com.brivalor.reader.util.SystemUiController
import com.brivalor.reader.util.WindowInsetsDelegate

abstract class BaseFullscreenActivity : AppCompatActivity(), WindowInsetsDelegate.WindowInsetsListener {

    lateinit var systemUiController: SystemUiController
    val insetsDelegate = WindowInsetsDelegate()

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1️⃣ 开启 Edge-to-Edge
        // 内容侵入到系统栏区域，交由 View 自己处理 inset
        WindowCompat.setDecorFitsSystemWindows(window, false)

        insetsDelegate.handleImeInsets = true
        insetsDelegate.addInsetsListener(this)

        // 2️⃣ 初始化沉浸式控制器
        systemUiController = SystemUiController(window)

        // 状态栏透明 + 显示
        window.statusBarColor = Color.TRANSPARENT

        // Below API 27 the navigation bar uses the R.color.dim resource; from API 27 on it uses a
        // fixed color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.dim)
        } else {
            window.navigationBarColor = Color.parseColor("#1f2228")
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            WindowAttributesHelper.adjust(attributes)
        }

        systemUiController.setSystemUiVisible(true)

        // Runs after the window setup above, so initView works on an already configured window.
        initView(savedInstanceState)
        createObserver()
        initClick()
    }

    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun createObserver()
    abstract fun initClick()

    /**
     * 子类可选重写：
     * 处理 WindowInsets 的实际 UI 行为
     */
    override fun onWindowInsetsChanged(insets: Insets) {
        // 默认空实现
    }

    /**
     * Only this View overload passes the root view to insetsDelegate; the layout-resource
     * setContentView is not overridden here.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        view?.let { insetsDelegate.onViewCreated(it) }
    }
}
