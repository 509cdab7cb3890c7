/*
 * Orders document files by name; per compareValues, a null name sorts before any non-null name.
 */
package com.brivalor.reader.viewmodel

import androidx.documentfile.provider.DocumentFile
import java.util.Comparator

class MangaViewModelImportDocumentFolderAsChapterSortedBy : Comparator<DocumentFile> {
    override fun compare(o1: DocumentFile, o2: DocumentFile): Int {
        return compareValues(o1.name, o2.name)
    }
}
