/*
 * Exposes the activity's viewModelStore as a no-argument function, reading the property on each
 * call rather than capturing it up front.
 */
package com.brivalor.reader.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * ViewModelStore 提供者类（用于 Lambda 替代）
 */
private class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
