/*
 * Shows the chapter one page at a time in a ViewPager2 and reports the selected page to the shared
 * view model. Page turns come from swipes, from taps sorted by horizontal position, or from
 * switchPageTo, which ignores indexes outside the adapter. The returned view stacks the pager and
 * a zoom control in a FrameLayout, and the zoom control is pointed at the holder of each newly
 * selected page.
 */
package com.brivalor.reader.reader.ui.pager.standart

import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brivalor.reader.LazyProvider
import com.brivalor.reader.bean.Content
import com.brivalor.reader.databinding.FragmentReaderPagerBinding
import com.brivalor.reader.reader.BasePagerReaderFragment
import com.brivalor.reader.reader.ReaderMode
import com.brivalor.reader.reader.domain.ReaderColorFilter
import com.brivalor.reader.ui.ActivityClickListener
import com.brivalor.reader.ui.activity.MangaReaderActivity
import com.brivalor.reader.ui.widgets.ZoomControl
import com.brivalor.reader.util.FireBasePostUtils

/**
 * One page at a time in a ViewPager2, left to right (standard) or right to left (reversed).
 * A tap on the outer thirds turns the page, a tap in the middle shows or hides the bars.
 */
class PagerReaderFragment : BasePagerReaderFragment() {
    private lateinit var binding: FragmentReaderPagerBinding
    private lateinit var zoomControl: ZoomControl
    private val adapter by lazy { LazyProvider(1).invoke() as PagesAdapter }

    /**
     * If the lookup by the stored id returns null, the mode falls back to STANDARD.
     */
    override val readerMode: ReaderMode
        get() = ReaderMode.valueOf(requireArguments().getInt(ARG_MODE)) ?: ReaderMode.STANDARD

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReaderPagerBinding.inflate(inflater, container, false)
        // With an RTL layout direction, ViewPager2 places the next index to the left, so the
        // reversed mode reads right to left.
        binding.pager.layoutDirection =
            if (readerMode == ReaderMode.REVERSED) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        // Keeps one neighbouring page on each side laid out, so a turn shows an already built
        // page.
        binding.pager.offscreenPageLimit = 1
        binding.pager.adapter = adapter
        adapter.onRewardEntryClick = {
            (activity as? MangaReaderActivity)?.startRewardVideoLoad(FireBasePostUtils.BUTTON_REWARDED_VIDEO_AD_P)
        }
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A pager shows one page, so the same position is reported as both the first and
                // the last visible page.
                viewModel.onCurrentPageChanged(position, position)
                // The holder is null if the page has not been laid out yet, which leaves the zoom
                // control without a target.
                zoomControl.listener = holderAt(position)
            }
        })
        val detector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onTap(e.x)
                return true
            }
        })
        (binding.pager.getChildAt(0) as RecyclerView).addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Every event is fed to the detector, but false is returned, so swipes still reach
                // the pager.
                detector.onTouchEvent(e)
                return false
            }
        })
        zoomControl = ZoomControl(requireContext())
        // The extra FrameLayout lets the zoom control float at the end edge, vertically centred
        // over the pages.
        return FrameLayout(requireContext()).apply {
            addView(binding.root)
            addView(zoomControl, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        }
    }

    /**
     * ViewPager2's first child is its internal RecyclerView, which holds the page view holders.
     */
    private fun holderAt(position: Int): PagesAdapter.ViewHolder? =
        (binding.pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) as? PagesAdapter.ViewHolder

    private fun onTap(x: Float) {
        val width = binding.pager.width
        // For a width of 900, a tap at x > 600 goes forward in standard mode, while in reversed
        // mode x < 300 goes forward and x > 600 goes back.
        val forward = if (readerMode == ReaderMode.REVERSED) x < width / 3f else x > width * 2f / 3f
        val backward = if (readerMode == ReaderMode.REVERSED) x > width * 2f / 3f else x < width / 3f
        val current = binding.pager.currentItem
        when {
            forward -> switchPageTo(current + 1, true)
            backward -> switchPageTo(current - 1, true)
            else -> ActivityClickListener(1).onClick(binding.pager)
        }
    }

    override fun switchPageTo(index: Int, smooth: Boolean) {
        // An out-of-range index is ignored, so a forward tap on the last page or a backward tap on
        // the first does nothing.
        if (index in 0 until adapter.itemCount) binding.pager.setCurrentItem(index, smooth)
    }

    /** The window's brightness already dims these pages. */
    override fun setColorFilter(filter: ReaderColorFilter?) {}

    override suspend fun showPages(pages: List<Content>) {
        adapter.setItems(pages)
    }

    companion object {
        private const val ARG_MODE = "mode"

        /**
         * The mode is stored in the arguments by its id and read back by readerMode, so it
         * survives the fragment being recreated.
         */
        fun newInstance(mode: ReaderMode) = PagerReaderFragment().apply { arguments = bundleOf(ARG_MODE to mode.id) }
    }
}
