/*
 * Event flows start empty at null; call wraps each value, null included, in a new Event and stores
 * it.
 */
package com.brivalor.reader.ext

import androidx.annotation.AnyThread
import com.brivalor.reader.util.Event
import kotlinx.coroutines.flow.MutableStateFlow

fun <T : Any?> MutableEventFlow() = MutableStateFlow<Event<T?>?>(null)

@AnyThread
fun <T : Any?> MutableStateFlow<Event<T?>?>.call(data: T?) {
    value = Event(data)
}
