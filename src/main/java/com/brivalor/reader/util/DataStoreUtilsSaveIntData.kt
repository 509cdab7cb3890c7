/*
 * Passes the receiver context, key and Int value on to DataStoreUtils.saveSyncIntData and suspends
 * until it returns.
 */
package com.brivalor.reader.util

import android.content.Context

suspend inline fun Context.saveIntData(key: String, value: Int) {
    DataStoreUtils.saveSyncIntData(this, key, value)
}
