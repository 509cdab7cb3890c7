/*
 * Turns each Preferences snapshot into the Long stored under one key and passes it downstream.
 */
package com.brivalor.reader.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ReadSyncLongDataMapCollector(
    private val collector: FlowCollector<Long>,
    private val key: String,
    private val defaultValue: Long
): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key emits defaultValue instead, so no snapshot is skipped.
        collector.emit(value[longPreferencesKey(key)] ?: defaultValue)
    }
}
