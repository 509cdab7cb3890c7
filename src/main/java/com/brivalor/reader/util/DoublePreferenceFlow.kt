/*
 * Exposes one Double setting as a cold flow: each collect subscribes to the source and maps every
 * snapshot through DoublePreferenceCollector, so each new snapshot emits again.
 */
package com.brivalor.reader.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 双精度浮点数首选项流
 */
internal class DoublePreferenceFlow(
    private val source: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Double
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        // Suspends until the source completes; its errors reach the caller.
        source.collect(
            DoublePreferenceCollector(
                downstream = collector,
                key = key,
                defaultValue = defaultValue
            )
        )
    }
}
