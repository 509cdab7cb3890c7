/*
 * Sets the manga group state, null included, replacing the previous value.
 */
package com.brivalor.reader.viewmodel

import com.brivalor.reader.bean.MangaGroup

internal fun MangaViewModel.publishMangaGroup(mangaGroup: MangaGroup?) {
    _mangaGroup.value = mangaGroup
}
