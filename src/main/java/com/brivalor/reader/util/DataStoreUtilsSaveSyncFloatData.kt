/*
 * Stores a Float in MutablePreferences under a Float-typed key built from the given name,
 * replacing any value already set there.
 */
package com.brivalor.reader.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

fun MutablePreferences.putSyncFloatData(key: String, value: Float) {
    val floatPreferencesKey = floatPreferencesKey(name = key)
    set(key = floatPreferencesKey, value = value)
}
