/*
 * Exposes one Float setting as a cold flow: each collect subscribes to the source and maps every
 * snapshot through FloatPreferenceCollector, so each new snapshot emits again.
 */
package com.brivalor.reader.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 单精度浮点数首选项流
 */
internal class FloatPreferenceFlow(
    private val source: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Float
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        // Suspends until the source completes; its errors reach the caller.
        source.collect(
            FloatPreferenceCollector(
                downstream = collector,
                key = key,
                defaultValue = defaultValue
            )
        )
    }
}
