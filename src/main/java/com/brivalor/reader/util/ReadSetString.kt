package com.brivalor.reader.util

import android.content.Context
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

// Reads the first stored snapshot; falls back to defaultValue when the key is absent.
suspend fun readSetString(
    context: Context,
    resultValue: Ref.ObjectRef<Set<String>>,
    key: String,
    defaultValue: Set<String>
) =
    DataStoreUtils.getDataStore(context).data.first { preferences ->
        resultValue.element = preferences[stringSetPreferencesKey(key)] ?: defaultValue
        // Accepting the first snapshot ends the read; an absent key yields defaultValue,
        // overwriting whatever resultValue held before.
        true
    }
