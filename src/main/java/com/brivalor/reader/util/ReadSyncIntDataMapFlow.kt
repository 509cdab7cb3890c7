/*
 * Exposes one Int preference as a Flow by wrapping an upstream Preferences flow.
 */
package com.brivalor.reader.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadSyncIntDataMapFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Int
): Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect starts its own upstream collection, mapping every snapshot through a fresh
        // collector.
        upstream.collect(ReadSyncIntDataMapCollector(collector, key, defaultValue))
    }
}
