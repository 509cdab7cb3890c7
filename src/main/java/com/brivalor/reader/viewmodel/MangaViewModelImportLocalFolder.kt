/*
 * Imports a picked document tree on the IO dispatcher as one local comic with a fresh random UUID.
 * A tree with no subfolders becomes a single chapter at index 0. Otherwise each subfolder, sorted
 * by name, becomes a chapter indexed in that order. The callback runs on the main thread.
 */
package com.brivalor.reader.viewmodel

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MangaViewModel.importLocalFolder(
    context: Context,
    treeUri: Uri,
    callback: (Boolean, String) -> Unit
) {
    withContext(Dispatchers.IO) {
        try {
            val documentFile = DocumentFile.fromTreeUri(context, treeUri)
            if (documentFile == null) {
                withContext(Dispatchers.Main) { callback(false, "") }
                // Leaves only the IO block, after failure has already been reported.
                return@withContext
            }

            val comicUuid = UUID.randomUUID().toString()
            val comicTitle = documentFile.name ?: "本地漫画"

            // Get all subdirectories
            val subdirs = documentFile.listFiles().filter { it.isDirectory }

            if (subdirs.isEmpty()) {
                // No subdirectories - treat as single chapter
                importDocumentFolderAsChapter(context, documentFile, comicUuid, comicTitle, 0, "第1章")
            } else {
                // Each subdirectory is a chapter
                subdirs.sortedBy { it.name }.forEachIndexed { index, subdir ->
                    val chapterTitle = subdir.name ?: "第${index + 1}章"
                    // A nameless folder takes its title from its position, so index 2 becomes 第3章.
                    importDocumentFolderAsChapter(context, subdir, comicUuid, comicTitle, index, chapterTitle)
                }
            }

            withContext(Dispatchers.Main) { callback(true, comicUuid) }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, even after some chapters were imported, reports false with an empty
            // string.
            withContext(Dispatchers.Main) { callback(false, "") }
        }
    }
}
