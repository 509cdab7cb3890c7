package com.brivalor.reader.util

import android.content.Context
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

// Reads the first stored snapshot; resultValue keeps its value when the key is absent.
suspend fun readLong(
    context: Context,
    resultValue: Ref.LongRef,
    key: String
) =
    DataStoreUtils.getDataStore(context).data.first { preferences ->
        resultValue.element = preferences[longPreferencesKey(key)] ?: resultValue.element
        // The first snapshot is accepted regardless, so a missing key never blocks; resultValue
        // keeps its prior value.
        true
    }
