/*
 * Stores a Double in MutablePreferences under a Double-typed key built from the given name.
 */
package com.brivalor.reader.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey

@Suppress("unused")
fun MutablePreferences.putSyncDoubleData(key: String, value: Double) {
    // Two keys built from the same name are equal, so a later call with that name replaces the
    // earlier value.
    val doublePreferencesKey = doublePreferencesKey(name = key)
    set(key = doublePreferencesKey, value = value)
}
