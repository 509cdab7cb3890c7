package com.brivalor.reader.util

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

// Reads the first stored snapshot; resultValue keeps its value when the key is absent.
suspend fun readBoolean(context: Context, resultValue: Ref.BooleanRef, key: String) = DataStoreUtils.getDataStore(context).data.first { preferences ->
    resultValue.element = preferences[booleanPreferencesKey(key)] ?: resultValue.element
    // Always accepting the first snapshot ends collection there; the assignment above is the
    // lambda's real work.
    true
}
