/*
 * Stores a String in MutablePreferences under a String-typed key built from the given name,
 * replacing any earlier value.
 */
package com.brivalor.reader.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

fun MutablePreferences.putSyncString(key: String, value: String) =
    set(key = stringPreferencesKey(key), value = value)
