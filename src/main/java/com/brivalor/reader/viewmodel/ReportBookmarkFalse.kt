/*
 * Invokes the given callback once, passing false as the result.
 */
package com.brivalor.reader.viewmodel

internal fun reportBookmarkFalse(callback: ((Boolean) -> Unit)) = callback.invoke(false)
