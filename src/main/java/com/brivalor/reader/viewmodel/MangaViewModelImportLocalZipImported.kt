/*
 * Reports a successful zip import as true with the comic UUID.
 */
package com.brivalor.reader.viewmodel

internal fun notifyLocalZipImported(callback: (Boolean, String) -> Unit, comicUuid: String) {
    callback(true, comicUuid)
}
