package com.brivalor.reader.viewmodel

/**
 * Invokes the callback synchronously with false, on the caller's thread.
 */
private fun reportBookmarkFalse(callback: ((Boolean) -> Unit)) = callback.invoke(false)
