/*
 * Wraps a value so consume emits it to a FlowCollector at most once. Equality and hashing include
 * the consumed flag, so an event stops equalling an unconsumed copy once it has been consumed.
 */
package com.brivalor.reader.util

import kotlinx.coroutines.flow.FlowCollector

class Event<out T>(private val data: T) {
    private var isConsumed = false

    suspend fun consume(collector: FlowCollector<T>) {
        if (!isConsumed) {
            // The flag is set before emitting, so if emit suspends or throws, the value is still
            // never emitted again.
            isConsumed = true
            collector.emit(data)  // 通过 FlowCollector 发射数据
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Event<*>
        if (data != other.data) return false
        return isConsumed == other.isConsumed
    }

    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + isConsumed.hashCode()
        return result
    }

    override fun toString(): String {
        return "Event(data=$data, isConsumed=$isConsumed)"
    }
}
