/*
 * Turns each Preferences snapshot from upstream into one Double for the downstream collector,
 * emitting the default whenever the key is unset.
 */
package com.brivalor.reader.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * 双精度浮点数首选项收集器
 */
internal class DoublePreferenceCollector<T>(
    private val downstream: FlowCollector<Double>,
    private val key: String,
    private val defaultValue: Double
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Items that are not Preferences make this cast throw.
        val preferences = value as Preferences
        downstream.emit(preferences[doublePreferencesKey(key)] ?: defaultValue)
    }
}
