/*
 * Exposes one String preference as a Flow by wrapping an upstream Preferences flow.
 */
package com.brivalor.reader.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadSyncStringDataMapFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: String
): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect starts its own upstream collection, mapping every snapshot through a fresh
        // collector.
        upstream.collect(ReadSyncStringDataMapCollector(collector, key, defaultValue))
    }
}
