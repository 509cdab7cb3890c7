/*
 * Exposes one Long preference as a Flow by wrapping an upstream Preferences flow.
 */
package com.brivalor.reader.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadSyncLongDataMapFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Long
): Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // Each collect starts its own upstream collection, mapping every snapshot through a fresh
        // collector.
        upstream.collect(ReadSyncLongDataMapCollector(collector, key, defaultValue))
    }
}
