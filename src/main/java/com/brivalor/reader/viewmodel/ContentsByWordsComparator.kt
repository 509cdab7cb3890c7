package com.brivalor.reader.viewmodel

class ContentsByWordsComparator : Comparator<Pair<Int, *>> {
    /**
     * Compares only the Int first values. The second values are ignored.
     */
    override fun compare(p0: Pair<Int, *>, p1: Pair<Int, *>) = compareValues(p0.first, p1.first)
}
