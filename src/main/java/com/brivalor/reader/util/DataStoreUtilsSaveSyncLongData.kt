/*
 * Stores a Long in MutablePreferences under a Long-typed key built from the given name, replacing
 * any value already set there.
 */
package com.brivalor.reader.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

fun MutablePreferences.putSyncLongData(key: String, value: Long) {
    val longPreferencesKey = longPreferencesKey(name = key)
    set(key = longPreferencesKey, value = value)
}
