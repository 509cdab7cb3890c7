/*
 * Turns each Preferences snapshot into the String stored under one key and passes it downstream.
 */
package com.brivalor.reader.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ReadSyncStringDataMapCollector(
    private val collector: FlowCollector<String>,
    private val key: String,
    private val defaultValue: String
): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key emits defaultValue instead, so no snapshot is skipped.
        collector.emit(value[stringPreferencesKey(key)] ?: defaultValue)
    }
}
