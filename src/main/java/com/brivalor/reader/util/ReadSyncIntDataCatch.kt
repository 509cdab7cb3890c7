package com.brivalor.reader.util

import kotlinx.coroutines.flow.FlowCollector

// Passes errors of the upstream preference flow on to DataStoreUtils.
class ReadSyncIntDataCatch {
    /**
     * Collector comes first to match the receiver of a catch block's lambda.
     */
    suspend operator fun invoke(collector: FlowCollector<Int>, e: Throwable) {
        DataStoreUtils.checkCollectorAction(e, collector)
    }
}
