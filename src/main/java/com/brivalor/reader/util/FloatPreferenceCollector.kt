/*
 * Turns each Preferences snapshot from upstream into one Float for the downstream collector,
 * emitting the default whenever the key is unset.
 */
package com.brivalor.reader.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * 单精度浮点数首选项收集器
 */
internal class FloatPreferenceCollector<T>(
    private val downstream: FlowCollector<Float>,
    private val key: String,
    private val defaultValue: Float
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Items that are not Preferences make this cast throw.
        val preferences = value as Preferences
        downstream.emit(preferences[floatPreferencesKey(key)] ?: defaultValue)
    }
}
