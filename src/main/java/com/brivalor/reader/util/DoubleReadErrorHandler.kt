/*
 * Passes a Double read failure and its collector on to DataStoreUtils.checkCollectorAction, adding
 * nothing else.
 */
package com.brivalor.reader.util

import kotlinx.coroutines.flow.FlowCollector

/**
 * 读取双精度浮点数的错误处理
 */
internal suspend fun handleDoubleReadError(
    cause: Throwable,
    collector: FlowCollector<Double>
) {
    DataStoreUtils.checkCollectorAction(cause, collector)
}
