/*
 * Shows every page of the chapter in one vertical RecyclerView and reports the visible range to
 * the shared view model each time a scroll comes to rest. After reporting, it posts the first
 * visible page's index and inner scroll offset to the hosting MangaReaderActivity. Taps are sorted
 * by their height into scrolls or a click on the list. restoreState jumps to the saved page and
 * then applies the saved offset inside that page once layout has run. Colour filters are kept by
 * the adapter.
 */
package com.brivalor.reader.reader.ui.pager.webtoon

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivalor.reader.R
import com.brivalor.reader.bean.Content
import com.brivalor.reader.databinding.FragmentReaderWebtoonBinding
import com.brivalor.reader.reader.BasePagerReaderFragment
import com.brivalor.reader.reader.ReaderMode
import com.brivalor.reader.reader.domain.ReaderColorFilter
import com.brivalor.reader.reader.ui.bean.ReaderState
import com.brivalor.reader.ui.ActivityClickListener
import com.brivalor.reader.ui.activity.MangaReaderActivity
import com.brivalor.reader.ui.activity.MangaReaderIntegerRunnable
import com.brivalor.reader.util.FireBasePostUtils

/**
 * The pages one under the other, scrolled continuously. A tap on the top or bottom third scrolls
 * by most of a screen, a tap in the middle shows or hides the bars.
 */
class WebtoonReaderFragment : BasePagerReaderFragment() {
    private lateinit var binding: FragmentReaderWebtoonBinding
    /**
     * Resolved on first use, which happens in onTap, after the fragment has resources.
     */
    private val scrollDelta by lazy { WebtoonFragmentSupplier(this, 0).invoke() as Int }
    private val adapter by lazy { WebtoonFragmentSupplier(this, 1).invoke() as WebtoonAdapter }
    /**
     * The same layout manager serves visible-range lookups and non-smooth jumps, so both see one
     * layout.
     */
    private val layoutManager by lazy { LinearLayoutManager(requireContext()) }

    override val readerMode: ReaderMode = ReaderMode.WEBTOON

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReaderWebtoonBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter.onRewardEntryClick = {
            (activity as? MangaReaderActivity)?.startRewardVideoLoad(FireBasePostUtils.BUTTON_REWARDED_VIDEO_AD_P)
        }
        // Reporting only when scrolling settles avoids a view model update on every frame of a
        // fling.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) onVisiblePagesChanged()
            }
        })
        val detector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onTap(e.y)
                return true
            }
        })
        binding.recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Returning false lets drags and flings keep scrolling the list while the detector
                // watches for single taps.
                detector.onTouchEvent(e)
                return false
            }
        })
        return binding.root
    }

    private fun onVisiblePagesChanged() {
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // An empty or not yet laid out list has no visible position, and then nothing is reported.
        if (first == RecyclerView.NO_POSITION) return
        viewModel.onCurrentPageChanged(first, last)
        // The holder can be null or of another type; its scroll offset is then passed on as null.
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(first) as? WebtoonAdapter.ViewHolder
        // Outside a MangaReaderActivity the range is still reported to the view model, but nothing
        // is posted.
        val activity = activity as? MangaReaderActivity ?: return
        binding.recyclerView.post(MangaReaderIntegerRunnable(activity, adapter.getItemOrNull(first)?.index, holder?.getScrollY(), 1))
    }

    private fun onTap(y: Float) {
        val height = binding.recyclerView.height
        // For a height of 1600 the step is 1200, unless the minimum delta is larger.
        val step = maxOf(scrollDelta, height * 3 / 4)
        when {
            // The top third scrolls back by one step and the bottom third scrolls forward; any
            // other tap goes to the click listener.
            y < height / 3f -> binding.recyclerView.smoothScrollBy(0, -step)
            y > height * 2f / 3f -> binding.recyclerView.smoothScrollBy(0, step)
            else -> ActivityClickListener(1).onClick(binding.recyclerView)
        }
    }

    override fun switchPageTo(index: Int, smooth: Boolean) {
        if (index !in 0 until adapter.itemCount) return
        // A non-smooth jump uses offset 0, so the page's top lines up with the top of the list.
        if (smooth) binding.recyclerView.smoothScrollToPosition(index) else layoutManager.scrollToPositionWithOffset(index, 0)
    }

    override fun restoreState(state: ReaderState) {
        switchPageTo(state.page, false)
        // Posting waits for the jump's layout pass so the holder for state.page exists; if it is
        // still not bound, the inner scroll is not restored.
        binding.recyclerView.post {
            (binding.recyclerView.findViewHolderForAdapterPosition(state.page) as? WebtoonAdapter.ViewHolder)
                ?.restoreScroll(state.scroll)
        }
    }

    override fun setColorFilter(filter: ReaderColorFilter?) {
        // The adapter keeps the filter and applies it to its pages.
        adapter.colorFilter = filter
    }

    override suspend fun showPages(pages: List<Content>) {
        adapter.setItems(pages)
    }

    companion object {
        /**
         * The minimum scroll step in pixels, read from a dimension resource.
         */
        @JvmStatic
        fun resolveScrollDelta(fragment: WebtoonReaderFragment): Int =
            fragment.resources.getDimensionPixelSize(R.dimen.reader_scroll_delta_min)

        @JvmStatic
        fun createAdapter(fragment: WebtoonReaderFragment): WebtoonAdapter = WebtoonAdapter()
    }
}
