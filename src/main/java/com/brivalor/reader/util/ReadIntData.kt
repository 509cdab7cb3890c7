package com.brivalor.reader.util

import android.content.Context
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

// Reads the first stored snapshot; resultValue keeps its value when the key is absent.
suspend fun readIntData(
    context: Context,
    resultValue: Ref.IntRef,
    key: String
) =
    DataStoreUtils.getDataStore(context = context).data.first { preferences ->
        resultValue.element = preferences[intPreferencesKey(key)] ?: resultValue.element
        // Returning false would keep first suspended for later snapshots; true accepts whatever is
        // stored now.
        true
    }
