/*
 * Exposes one shared preferences DataStore as an extension property on any Context.
 */
package com.zenvivel.switchmodel.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

object DataStoreHolder {
    /**
     * Declared once here so every caller shares the single instance for this file name.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "switchmodel_dataStore_config")
}
