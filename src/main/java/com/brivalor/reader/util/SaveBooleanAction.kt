/*
 * Holds one key and boolean value and passes them to DataStoreUtils.saveSyncBoolean each time it
 * is invoked.
 */
package com.brivalor.reader.util

import android.content.Context

class SaveBooleanAction(
    private val context: Context,
    private val key: String,
    private val value: Boolean
) {
    suspend operator fun invoke() {
        DataStoreUtils.saveSyncBoolean(context, key, value)
    }
}
