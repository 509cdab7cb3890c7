/*
 * Turns each Preferences snapshot from upstream into one Int for the downstream collector,
 * emitting the default whenever the key is unset.
 */
package com.brivalor.reader.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * 整型首选项收集器
 */
internal class IntPreferenceCollector<T>(
    private val downstream: FlowCollector<Int>,
    private val key: String,
    private val defaultValue: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Items that are not Preferences make this cast throw.
        val preferences = value as Preferences
        downstream.emit(preferences[intPreferencesKey(key)] ?: defaultValue)
    }
}
