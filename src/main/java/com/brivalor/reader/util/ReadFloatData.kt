package com.brivalor.reader.util

import android.content.Context
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

// Reads the first stored snapshot; resultValue keeps its value when the key is absent.
suspend fun readFloatData(
    context: Context,
    resultValue: Ref.FloatRef,
    key: String
) =
    DataStoreUtils.getDataStore(context).data.first { preferences ->
        resultValue.element = preferences[floatPreferencesKey(key)] ?: resultValue.element
        // True stops collection after one snapshot, and that Preferences snapshot is what the
        // function returns.
        true
    }
