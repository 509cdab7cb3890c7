/*
 * Turns each Preferences snapshot into the string set stored under one key and passes it
 * downstream.
 */
package com.brivalor.reader.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ReadSyncSetStringMapCollector(
    private val collector: FlowCollector<Set<String>>,
    private val key: String,
    private val defaultValue: Set<String>
): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key emits defaultValue instead, so no snapshot is skipped.
        collector.emit(value[stringSetPreferencesKey(key)] ?: defaultValue)
    }
}
