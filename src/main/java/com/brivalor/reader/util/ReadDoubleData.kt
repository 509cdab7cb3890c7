package com.brivalor.reader.util

import android.content.Context
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

// Reads the first stored snapshot; resultValue keeps its value when the key is absent.
suspend fun readDoubleData(
    context: Context,
    resultValue: Ref.DoubleRef,
    key: String
) =
    DataStoreUtils.getDataStore(context).data.first { preferences ->
        resultValue.element = preferences[doublePreferencesKey(key)] ?: resultValue.element
        // Returning true makes first stop at the first snapshot instead of waiting for one that
        // matches.
        true
    }
