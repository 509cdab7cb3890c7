/*
 * Passes a Boolean read failure and its collector on to DataStoreUtils.checkCollectorAction,
 * adding nothing else.
 */
package com.brivalor.reader.util

import kotlinx.coroutines.flow.FlowCollector

/**
 * 读取布尔值的错误处理
 */
internal suspend fun handleBooleanReadError(
    cause: Throwable,
    collector: FlowCollector<Boolean>
) {
    DataStoreUtils.checkCollectorAction(cause, collector)
}
