/*
 * Stores a Boolean in MutablePreferences under a Boolean-typed key built from the given name.
 */
package com.brivalor.reader.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

fun MutablePreferences.putSyncBoolean(key: String, value: Boolean) = set(booleanPreferencesKey(key), value)
