/*
 * Reads one string preference from the shared DataStore, handing the value back through a Ref and
 * returning the whole Preferences snapshot.
 */
package com.zenvivel.switchmodel.util

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.zenvivel.switchmodel.util.DataStoreHolder.dataStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

// Stores the value under key, or defaultValue when absent, into resultValue.
suspend fun load(context: Context, resultValue: Ref.ObjectRef<String>, key: String, defaultValue: String): Preferences {
    // The predicate always returns true, so first takes the current snapshot and stops collecting.
    return context.dataStore.data.first {
        resultValue.element = it[stringPreferencesKey(key)] ?: defaultValue
        true
    }
}
