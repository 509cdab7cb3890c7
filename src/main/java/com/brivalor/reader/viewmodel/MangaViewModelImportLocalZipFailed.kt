/*
 * Reports a failed zip import as false with an empty string.
 */
package com.brivalor.reader.viewmodel

internal fun notifyLocalZipFailed(callback: (Boolean, String) -> Unit) {
    callback(false, "")
}
