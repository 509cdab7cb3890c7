/*
 * Orders pairs by their integer first element, ascending; second element ignored.
 */
package com.brivalor.reader.viewmodel

class ContentsByWordsComparator : Comparator<Pair<Int, *>> {
    override fun compare(o1: Pair<Int, *>, o2: Pair<Int, *>) = compareValues(o1.first, o2.first)
}
