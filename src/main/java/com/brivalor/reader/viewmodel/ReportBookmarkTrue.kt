/*
 * Invokes the given callback once, passing true as the result.
 */
package com.brivalor.reader.viewmodel

internal fun reportBookmarkTrue(callback: ((Boolean) -> Unit)) = callback.invoke(true)
