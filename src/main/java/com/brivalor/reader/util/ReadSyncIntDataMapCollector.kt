/*
 * Turns each Preferences snapshot into the Int stored under one key and passes it downstream.
 */
package com.brivalor.reader.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ReadSyncIntDataMapCollector(
    private val collector: FlowCollector<Int>,
    private val key: String,
    private val defaultValue: Int
): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key emits defaultValue instead, so no snapshot is skipped.
        collector.emit(value[intPreferencesKey(key)] ?: defaultValue)
    }
}
