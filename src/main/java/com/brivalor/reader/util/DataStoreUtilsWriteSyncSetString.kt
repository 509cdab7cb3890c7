/*
 * Stores a whole set of strings in MutablePreferences under a string-set key built from the given
 * name, replacing any earlier set.
 */
package com.brivalor.reader.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

fun MutablePreferences.putSyncSetString(key: String, value: Set<String>) {
    set(key = stringSetPreferencesKey(key), value = value)
}
