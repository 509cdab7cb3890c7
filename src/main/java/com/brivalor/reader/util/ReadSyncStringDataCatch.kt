package com.brivalor.reader.util

import kotlinx.coroutines.flow.FlowCollector

// Passes errors of the upstream preference flow on to DataStoreUtils.
class ReadSyncStringDataCatch {
    /**
     * Collector comes first to match the receiver of a catch block's lambda.
     */
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        DataStoreUtils.checkCollectorAction(e, collector)
    }
}
