package com.brivalor.reader.viewmodel

/**
 * Invokes the callback synchronously with true, on the caller's thread.
 */
private fun reportBookmarkTrue(callback: ((Boolean) -> Unit)) = callback.invoke(true)
