/*
 * A vertical pair of buttons that pass taps to whatever listener is set; with no listener the taps
 * do nothing.
 */
package com.brivalor.reader.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.brivalor.reader.databinding.ViewZoomBinding

/**
 * The zoom-in and zoom-out buttons over the pages; the listener is the page on screen.
 */
class ZoomControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface ZoomControlListener {
        fun onZoomIn()
        fun onZoomOut()
    }

    var listener: ZoomControlListener? = null

    init {
        orientation = VERTICAL
        // Inflated with this view as parent, so the two buttons become children of this layout,
        // stacked vertically.
        val binding = ViewZoomBinding.inflate(LayoutInflater.from(context), this)
        binding.buttonZoomIn.setOnClickListener { listener?.onZoomIn() }
        binding.buttonZoomOut.setOnClickListener { listener?.onZoomOut() }
    }
}
