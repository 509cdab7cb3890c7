/*
 * Turns each new ReaderUiState into the page counter, seek bar position and chapter toast, and
 * ignores a null new state. Every non-null state also triggers reward tracking and a scheduled
 * reading-history save, so these run even when the page did not change.
 */
package com.brivalor.reader.ui.activity

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.brivalor.reader.reader.ui.bean.ReaderUiState

internal fun MangaReaderActivity.onUiStateChanged(pair: Pair<ReaderUiState?, ReaderUiState?>) {
    val (old, new) = pair
    if (new == null) return

    val pageText = "${new.currentPage}/${new.totalPages}"
    val spannable = SpannableString(pageText)

    val currentColor = "#2898FF"
    val totalColor = "#FFFFFF"

    // For "12/40", currentEnd is 2: characters 0–2 ("12") get the blue span, and 2–5 ("/40") get
    // the white span.
    val currentEnd = new.currentPage.toString().length
    spannable.setSpan(
        ForegroundColorSpan(Color.parseColor(currentColor)),
        0,
        currentEnd,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
        ForegroundColorSpan(Color.parseColor(totalColor)),
        currentEnd,
        pageText.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    binding.currentPage.text = spannable

    //更新进度
    trackRewardByPage(new)
    scheduleSaveReadingHistory()

    //显示章节名
    if (old?.chapterName != null && new.chapterName != old.chapterName &&
        !new.chapterName.isNullOrEmpty()
    ) {
        // The toast appears only when the previous state already had a chapter name, so the first
        // state or a change from no name shows nothing.
        binding.toastView.showTemporary(new.chapterName, 1500)

    }

    // When the slider is unavailable, the seekbar keeps its previous max and progress.
    // The seek bar counts from 0, as ReaderSeekBarListener reads it, while currentPage counts
    // from 1.
    if (new.isSliderAvailable) {
        binding.seekbar.max = new.totalPages - 1
        binding.seekbar.progress = new.currentPage - 1
    }
}
