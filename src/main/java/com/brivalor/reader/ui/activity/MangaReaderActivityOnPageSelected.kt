/*
 * Asks the current reader, if any, to switch to the given page; does nothing when none exists.
 */
package com.brivalor.reader.ui.activity

/**
 * 将当前阅读器切换到指定页。
 */
internal fun MangaReaderActivity.switchToPage(index: Int) {
    getCurrentReader()?.switchPageTo(index, true)
}
