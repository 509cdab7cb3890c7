package com.brivalor.reader.reader.ui.pager.webtoon

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/**
 * A webtoon page: scrolled up and down inside its row, with an optional colour filter.
 */
class WebtoonImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SubsamplingScaleImageView(context, attrs) {

    /** The vertical centre of the view, in image pixels. */
    val scroll: Int
        get() = center?.y?.toInt() ?: 0

    val scrollRange: Int
        get() = sHeight

    fun scrollTo(y: Int) {
        if (!isReady) return
        setScaleAndCenter(scale, PointF(sWidth / 2f, y.toFloat()))
    }

    fun setColorFilter(filter: ColorFilter?) {
        setLayerType(LAYER_TYPE_HARDWARE, Paint().apply { colorFilter = filter })
    }
}
