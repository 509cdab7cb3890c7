/*
 * Wraps a ComponentActivity as a no-argument function that returns the activity's
 * defaultViewModelProviderFactory, reading the property on each call rather than at construction.
 */
package com.brivalor.reader.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModelFactory 提供者类（用于 Lambda 替代）
 */
private class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
