/*
 * Passes a Float read failure and its collector on to DataStoreUtils.checkCollectorAction, adding
 * nothing else.
 */
package com.brivalor.reader.util

import kotlinx.coroutines.flow.FlowCollector

/**
 * 读取单精度浮点数的错误处理
 */
internal suspend fun handleFloatReadError(
    cause: Throwable,
    collector: FlowCollector<Float>
) {
    DataStoreUtils.checkCollectorAction(cause, collector)
}
