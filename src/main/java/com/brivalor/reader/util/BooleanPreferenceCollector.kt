/*
 * Turns each Preferences snapshot from upstream into one Boolean for the downstream collector,
 * emitting the default whenever the key is unset.
 */
package com.brivalor.reader.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * 布尔值首选项收集器
 */
internal class BooleanPreferenceCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val key: String,
    private val defaultValue: Boolean
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Items that are not Preferences make this cast throw.
        val preferences = value as Preferences
        downstream.emit(preferences[booleanPreferencesKey(key)] ?: defaultValue)
    }
}
