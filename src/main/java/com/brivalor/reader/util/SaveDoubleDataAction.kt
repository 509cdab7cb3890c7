/*
 * Holds one key and double value and passes them to DataStoreUtils.saveSyncDoubleData each time it
 * is invoked.
 */
package com.brivalor.reader.util

import android.content.Context

class SaveDoubleDataAction(
    private val context: Context,
    private val key: String,
    private val value: Double,
) {
    suspend operator fun invoke() {
        DataStoreUtils.saveSyncDoubleData(context, key, value)
    }
}
