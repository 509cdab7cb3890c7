/*
 * Runs the given callback at once from a suspending context.
 */
package com.brivalor.reader.viewmodel

suspend fun deleteLocalMangaCallback(callback: () -> Unit) = callback()
