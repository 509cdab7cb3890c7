package com.brivalor.reader.reader

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.brivalor.reader.bean.Content
import com.brivalor.reader.reader.domain.ReaderColorFilter
import com.brivalor.reader.reader.ui.bean.ReaderState
import com.brivalor.reader.reader.ui.pager.standart.PagesAdapter
import com.brivalor.reader.viewmodel.MangaViewModel
import kotlinx.coroutines.launch

/**
 * What the reader's fragments share: they show MangaViewModel's pages and go to a page when
 * asked. The first time pages arrive with a saved state, that page is shown.
 */
abstract class BasePagerReaderFragment : Fragment() {
    protected val viewModel: MangaViewModel by activityViewModels()
    private var restored = false

    abstract val readerMode: ReaderMode

    abstract fun switchPageTo(index: Int, smooth: Boolean)

    abstract fun setColorFilter(filter: ReaderColorFilter?)

    /** Shows the pages; returns once they are in the adapter. */
    protected abstract suspend fun showPages(pages: List<Content>)

    protected open fun restoreState(state: ReaderState) {
        switchPageTo(state.page, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.content.collect { content ->
                showPages(content.pages)
                val state = content.state
                if (!restored && state != null && content.pages.isNotEmpty()) {
                    restored = true
                    restoreState(state)
                }
            }
        }
    }

    companion object {
        /** The page adapter of a pager reader. */
        @JvmStatic
        fun createPagesAdapter(): Any = PagesAdapter()
    }
}
