/*
 * Helpers for the main screen's views: they hide the soft keyboard, pass bottom-navigation
 * selections to a callback, fill a ViewPager2 with three fixed pages that change only from code,
 * and add long-click listeners to navigation items. The init functions return their receiver, so
 * calls can be chained.
 */
package com.brivalor.reader.ext

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brivalor.reader.ui.fragment.CollectFragment
import com.brivalor.reader.ui.fragment.HomeFragment
import com.brivalor.reader.ui.fragment.SettingFragment

/**
 * Does nothing when the activity is null or no view holds focus; the focused view's window token
 * picks the window to hide the keyboard from.
 */
fun hideSoftKeyboard(activity: Activity?) {
    activity?.let { act ->
        act.currentFocus?.apply {
            val manager = act.getSystemService(
                Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(this.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}

fun BottomNavigationView.init(navigationItemSelectedAction: (itemId: Int) -> Unit): BottomNavigationView {
    setOnItemSelectedListener {
        navigationItemSelectedAction(it.itemId)
        // Returning true lets the tapped item show as selected.
        true
    }
    return this
}

fun ViewPager2.initMain(activity: FragmentActivity): ViewPager2 {
    isUserInputEnabled = false
    offscreenPageLimit = 1
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount() = 3

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> HomeFragment()
                1 -> CollectFragment()
                2 -> SettingFragment()
                else -> HomeFragment()
            }
        }
    }
    return this
}

fun BottomNavigationView.interceptLongClick(vararg ids: Int) {
    val menu = getChildAt(0) as ViewGroup
    // Ids are matched by index: the i-th id is searched inside the i-th child of the first child
    // view.
    ids.forEachIndexed { index, item ->
        val iconView = menu.getChildAt(index).findViewById<View>(item)
        iconView.setOnLongClickListener(ViewLongClickListener())
    }
}

/** Swallows the long press, so no tooltip or other long-press action follows. */
fun consumeLongClick(view: View): Boolean = true
