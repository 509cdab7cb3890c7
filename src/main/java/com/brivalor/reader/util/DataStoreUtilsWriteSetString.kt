/*
 * Passes the receiver context, key and string set on to DataStoreUtils.writeSyncSetString and
 * suspends until it returns.
 */
package com.brivalor.reader.util

import android.content.Context

suspend fun Context.writeSetString(key: String, value: Set<String>) {
    DataStoreUtils.writeSyncSetString(this, key, value)
}
