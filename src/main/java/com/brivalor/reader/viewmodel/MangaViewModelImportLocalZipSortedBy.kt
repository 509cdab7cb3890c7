/*
 * Orders files by name lexicographically, so "10.jpg" sorts before "2.jpg".
 */
package com.brivalor.reader.viewmodel

import java.io.File
import java.util.Comparator

class MangaViewModelImportLocalZipSortedBy : Comparator<File> {
    override fun compare(o1: File, o2: File): Int {
        return compareValues(o1.name, o2.name)
    }
}
