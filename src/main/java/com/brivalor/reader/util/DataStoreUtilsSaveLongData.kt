/*
 * Passes the receiver context, key and Long value on to DataStoreUtils.saveSyncLongData and
 * suspends until it returns.
 */
package com.brivalor.reader.util

import android.content.Context

suspend inline fun Context.saveLongData(key: String, value: Long) {
    DataStoreUtils.saveSyncLongData(this, key, value)
}
