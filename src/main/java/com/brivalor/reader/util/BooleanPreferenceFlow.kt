/*
 * Exposes one Boolean setting as a cold flow: each collect subscribes to the source and maps every
 * snapshot through BooleanPreferenceCollector, so each new snapshot emits again.
 */
package com.brivalor.reader.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 布尔值首选项流
 */
internal class BooleanPreferenceFlow(
    private val source: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Suspends until the source completes; its errors reach the caller.
        source.collect(
            BooleanPreferenceCollector(
                downstream = collector,
                key = key,
                defaultValue = defaultValue
            )
        )
    }
}
