/*
 * Turns user seek bar movement into page selections once attachToSeekBar registers it. Progress
 * changes outside a touch are applied at once, while changes during a touch are applied only on
 * release. Each index is resolved against the view model's current pages and passed to the
 * callback.
 */
package com.brivalor.reader.reader

import android.widget.SeekBar
import com.brivalor.reader.viewmodel.MangaViewModel

/**
 * Clase útil para agregar el comportamiento de desplazamiento de las barras de búsqueda del lector.
 */
class ReaderSeekBarListener(
    private val viewModel: MangaViewModel,
    private val callback: ReaderNavigationCallback
) : SeekBar.OnSeekBarChangeListener {
    private var isTracking = false
    private var isChanged = false

    private fun switchPageToIndex(index: Int) {
        val readerContent = viewModel.content.value

        // Indices above the page count are ignored; progress 10 with 10 pages skips this branch
        // and selects index 9 below.
        if (index < readerContent.pages.size)
            callback.onPageSelected(readerContent.pages[index])

        // El final de la barra selecciona la última página
        if (index == readerContent.pages.size && index > 0)
            callback.onPageSelected(readerContent.pages[index - 1])
    }

    fun attachToSeekBar(seekBar: SeekBar) {
        seekBar.setOnSeekBarChangeListener(this)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (!fromUser) return

        if (isTracking)
            isChanged = true
        else
            switchPageToIndex(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isChanged = false
        isTracking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isTracking = false

        // Switches only if progress moved during the touch, so a touch without movement selects
        // nothing.
        if (isChanged && seekBar != null)
            switchPageToIndex(seekBar.progress)
    }
}
