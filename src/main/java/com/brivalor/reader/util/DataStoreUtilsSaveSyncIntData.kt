/*
 * Stores an Int in MutablePreferences under an Int-typed key built from the given name, replacing
 * any value already set there.
 */
package com.brivalor.reader.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

fun MutablePreferences.putSyncIntData(key: String, value: Int) {
    val intPreferencesKey = intPreferencesKey(name = key)
    set(key = intPreferencesKey, value = value)
}
