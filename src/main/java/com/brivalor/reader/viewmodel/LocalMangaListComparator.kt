/*
 * Orders manga details by comic name in natural, case-sensitive string order.
 */
package com.brivalor.reader.viewmodel

import com.brivalor.reader.bean.MangaDetailsBean

class LocalMangaListComparator : Comparator<MangaDetailsBean> {
    override fun compare(o1: MangaDetailsBean, o2: MangaDetailsBean) =
        compareValues(o1.results.comic.name, o2.results.comic.name)
}
