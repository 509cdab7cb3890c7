package com.brivalor.reader

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.brivalor.reader.base.BaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The three tabs (home, favourites, settings) over a ViewPager2 that only the bottom navigation
 * moves.
 */
class MainActivity : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_main)
        setTopByPadding(findViewById(R.id.main))
        val viewPager = findViewById<ViewPager2>(R.id.mainViewPager)
        viewPager.isUserInputEnabled = false
        findViewById<BottomNavigationView>(R.id.navigation).setOnItemSelectedListener {
            viewPager.setCurrentItem(TABS.indexOf(it.itemId), false)
            true
        }
    }

    override fun createObserver() {}

    override fun initClick() {}

    companion object {
        private val TABS = listOf(R.id.navigation_home, R.id.navigation_collect, R.id.navigation_setting)
    }
}
