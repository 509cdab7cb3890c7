package com.brivalor.reader.ext

import android.content.SharedPreferences
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.brivalor.reader.ui.activity.LiveDataObserver
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Observes with a plain function. The wrapper is equal to any other wrapper of the same function.
 */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    observe(owner, LiveDataObserver(onChanged))
}

/**
 * The keys of this SharedPreferences as they change, until the collector stops.
 */
fun SharedPreferences.observe(): Flow<String?> = callbackFlow {
    val listener = ChannelPreferenceListener(this)
    registerOnSharedPreferenceChangeListener(listener)
    awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
}

fun onPreferenceChanged(channel: SendChannel<String?>, sp: SharedPreferences, key: String?) {
    channel.trySend(key)
}
