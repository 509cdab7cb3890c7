/*
 * Reads one string setting a single time, storing the stored value or the default in resultValue
 * and returning the snapshot it came from.
 */
package com.brivalor.reader.util

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

/**
 * 读取字符串值的辅助函数
 */
internal suspend fun readStringValue(
    context: Context,
    resultValue: Ref.ObjectRef<String>,
    key: String,
    defaultValue: String
): Preferences {
    // Returning true makes first() stop at the first emission, after exactly one assignment to
    // resultValue.
    return DataStoreUtils.getDataStore(context).data.first { preferences ->
        resultValue.element = preferences[stringPreferencesKey(key)] ?: defaultValue
        true
    }
}
