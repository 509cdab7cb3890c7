package com.zenvivel.switchmodel.util

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.zenvivel.switchmodel.util.DataStoreHolder.dataStore

/**
 * Saves one string preference into the shared DataStore under the given key.
 */
suspend fun write(context: Context, key: String, value: String) {
    // edit suspends until the change is persisted, replacing any value already under the key.
    context.dataStore.edit {
        it[stringPreferencesKey(key)] = value
    }
}
