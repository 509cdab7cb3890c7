/*
 * Shows the reading history as a paged list, 20 rows at a time, fetched from the history DAO on
 * the IO dispatcher and gathered in pageItems. Pull-to-refresh, onViewCreated and onResume reload
 * from page 1, and scrolling down to the last row loads the next page. All of these go through
 * loadPage, which shares currentPage, hasMore, isLoading and isLoadMoreRequest with the scroll
 * listener and the loading views. Tapping a row opens MangaReaderActivity from parsed chapter JSON
 * or from a stored manga record. A long press starts edit mode, with a bottom popup and a delete
 * dialog.
 */
package com.brivalor.reader.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson2.JSON
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brivalor.reader.R
import com.brivalor.reader.adapter.ReadingHistoryAdapter
import com.brivalor.reader.bean.ChapterBean
import com.brivalor.reader.databinding.DialogConfirmBinding
import com.brivalor.reader.databinding.FragmentHomeReadHistoryBinding
import com.brivalor.reader.reader.ui.bean.ReaderState
import com.brivalor.reader.room.AppDatabase
import com.brivalor.reader.room.dao.MangaDetailsDao
import com.brivalor.reader.room.dao.ReadingHistoryDao
import com.brivalor.reader.room.entity.ReadingHistoryEntity
import com.brivalor.reader.ui.activity.MangaReaderActivity
import com.brivalor.reader.util.FireBasePostUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.appcompat.app.AlertDialog
import com.brivalor.reader.ui.activity.DialogClickListener

class HomeReadHistoryFragment : Fragment() {
    companion object {
        /**
         * Closes the given dialog; the view argument is not used.
         */
        @JvmStatic
        fun dismissDeleteDialog(dialog: AlertDialog, view: View) = dialog.dismiss()

        private const val ARG_ENTRY_SOURCE = "arg_entry_source"
        const val ENTRY_SOURCE_HOME = "home"
        const val ENTRY_SOURCE_SETTINGS = "settings"

        /**
         * The entry source is kept in the arguments bundle, so it is still there when the fragment
         * is recreated.
         */
        fun newInstance(entrySource: String): HomeReadHistoryFragment {
            return HomeReadHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ENTRY_SOURCE, entrySource)
                }
            }
        }

        /**
         * Any value other than the settings constant, including a missing argument (read as an
         * empty string), gives the home source.
         */
        @JvmStatic
        fun resolveEntrySource(fragment: HomeReadHistoryFragment): String =
            when (fragment.arguments?.getString(ARG_ENTRY_SOURCE).orEmpty()) {
                ENTRY_SOURCE_SETTINGS -> ENTRY_SOURCE_SETTINGS
                else -> ENTRY_SOURCE_HOME
            }

        @JvmStatic
        fun createAppDatabase(fragment: HomeReadHistoryFragment) = AppDatabase.getDataBase(fragment.requireContext())

        @JvmStatic
        fun createHistoryDao(fragment: HomeReadHistoryFragment) = fragment.appDatabase.readingHistoryDao()

        @JvmStatic
        fun createMangaDao(fragment: HomeReadHistoryFragment) = fragment.appDatabase.mangaDao()

        /**
         * Builds the adapter and routes its callbacks to the fragment. A long press starts edit
         * mode only when it is off, so a second long press does not show the popup again.
         */
        @JvmStatic
        fun createAdapter(fragment: HomeReadHistoryFragment) =
            ReadingHistoryAdapter().apply {
                setOnItemClickListener(object : ReadingHistoryAdapter.OnItemClickListener {
                    override fun onItemClick(item: ReadingHistoryEntity) {
                        fragment.openReaderFromHistory(item)
                    }

                    override fun onItemLongClick(item: ReadingHistoryEntity) {
                        if (!fragment.adapter.isEdit()) {
                            fragment.adapter.setEdit(true)
                            fragment.showBottomPopup()
                        }
                    }

                    override fun onSelectionChanged() {
                        fragment.updateButtonState()
                    }
                })
            }
    

        /**
         * Closing the popup also turns off edit mode on the adapter; the view argument is not
         * used.
         */
        @JvmStatic
        fun onPopupCloseClick(fragment: HomeReadHistoryFragment, view: View) {
            fragment.popupWindow?.dismiss()
            fragment.adapter.setEdit(false)
        }

        @JvmStatic
        fun onPopupDeleteClick(fragment: HomeReadHistoryFragment, view: View) {
            // 显示删除确认弹窗
            fragment.showDeleteDialog()
        }

        @JvmStatic
        fun onPopupSelectAllClick(fragment: HomeReadHistoryFragment, view: View) {
            fragment.adapter.toggleSelectAll()
        }
    }

    /**
     * The binding only exists between onCreateView and onDestroyView; the binding getter throws
     * outside that window.
     */
    private var _binding: FragmentHomeReadHistoryBinding? = null
    private val binding get() = _binding!!
    private var popupWindow: PopupWindow? = null
    /**
     * Each lazy dependency below takes the value HomeReadHistorySupplier returns for its index and
     * casts it, so a value of another type fails with a ClassCastException on first access.
     */
    private val entrySource: String by lazy { HomeReadHistorySupplier(this, 0).invoke() as String }

    private val appDatabase by lazy { HomeReadHistorySupplier(this, 1).invoke() as AppDatabase }

    private val historyDao by lazy { HomeReadHistorySupplier(this, 2).invoke() as ReadingHistoryDao }

    private val mangaDao by lazy { HomeReadHistorySupplier(this, 3).invoke() as MangaDetailsDao }

    /**
     * Also used as the 'is there more' threshold: a page shorter than this ends paging.
     */
    private val pageSize = 20

    /**
     * Number of the last page merged into pageItems; the scroll listener asks for currentPage + 1.
     */
    private var currentPage = 1
    private var isLoading = false
    private var hasMore = true
    /**
     * True only while a page after the first is loading without a reset; updateLoadingUi uses it
     * to show the bottom progress footer.
     */
    private var isLoadMoreRequest = false
    /**
     * Rows from every page loaded since the last reset, kept in order; the adapter is always given
     * this whole list.
     */
    private val pageItems = mutableListOf<ReadingHistoryEntity>()

    /**
     * The adapter is a fragment field that outlives the view, so it keeps its data and edit state
     * across view recreation.
     */
    private val adapter: ReadingHistoryAdapter by lazy {
        HomeReadHistorySupplier(this, 4).invoke() as ReadingHistoryAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeReadHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        dismissBottomPopup()
        // The adapter outlives the view, so it is detached from the RecyclerView before the
        // binding is dropped.
        binding.historyRecyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Reloads page 1 on every return to the screen, so deletions or reads made elsewhere show up;
     * it is skipped while a load is running.
     */
    override fun onResume() {
        super.onResume()
        FireBasePostUtils.onEventSingleMap(
            requireContext(),
            FireBasePostUtils.RECENT_READING_PAGE_SHOW_P,
            entrySource
        )
        if (isLoading.not()) {
            refreshFirstPage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        refreshFirstPage()
    }

    private fun initView() {
        // RecyclerView 配置
        binding.historyRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.historyRecyclerView.itemAnimator = null
        binding.historyRecyclerView.adapter = adapter
        binding.historySwipeRefresh.setOnRefreshListener {
            refreshFirstPage()
        }
        // Loads more only on downward scrolls (dy > 0), with no load in flight and more pages
        // left. For example, with 20 rows the last index is 19, so seeing position 19 asks for
        // page 2.
        binding.historyRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy <= 0 || isLoading || hasMore.not()) return
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val visibleLast = layoutManager.findLastVisibleItemPosition()
                if (visibleLast >= adapter.itemCount - 1) {
                    loadPage(currentPage + 1)
                }
            }
        })

    }

    private fun refreshFirstPage() {
        loadPage(page = 1, reset = true)
    }

    /**
     * A reset loads page 1 even when hasMore is false. Any call made while another load runs is
     * dropped. In that case the swipe spinner set by the user is still cleared in the running
     * load's finally block.
     */
    private fun loadPage(page: Int, reset: Boolean = false) {
        if (isLoading) return
        if (!reset && !hasMore) return
        isLoading = true
        // For example, page 1 with reset false, as a fresh start, counts as a refresh and not as
        // load-more.
        isLoadMoreRequest = !reset && page > 1
        if (reset) {
            hasMore = true
            currentPage = 1
            // Turns the swipe spinner on for refreshes started from code too (onResume,
            // onViewCreated, after a delete), not just by the user's pull.
            binding.historySwipeRefresh.isRefreshing = true
            updateLoadingUi(isRefreshing = true)
        } else {
            updateLoadingUi(isRefreshing = false)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // The one-second wait for load-more keeps the footer progress on screen before the
                // rows are added.
                if (isLoadMoreRequest) {
                    delay(1000L)
                }
                // Row offset of the page, e.g. page 3 gives (3 - 1) * 20 = 40.
                val offset = (page - 1) * pageSize
                val pageData = withContext(Dispatchers.IO) {
                    historyDao.getPageByUpdatedAtDesc(pageSize, offset)
                }
                // Stops if the view went away during the query; the finally block still clears the
                // loading flag.
                if (!isAdded || _binding == null) return@launch

                // The old rows are cleared only once new data has arrived, so the list stays
                // filled during a refresh.
                if (reset) {
                    pageItems.clear()
                }
                pageItems.addAll(pageData)
                currentPage = page
                // A page of exactly 20 rows keeps hasMore true, so the next scroll makes one more
                // request, which may return nothing and then ends paging.
                hasMore = pageData.size >= pageSize
                renderHistoryList(pageItems)
            } finally {
                // The spinners are reset only while a view exists; the loading flag always is, so
                // a later view can load again.
                isLoading = false
                if (_binding != null) {
                    binding.historySwipeRefresh.isRefreshing = false
                    updateLoadingUi(isRefreshing = false)
                }
                isLoadMoreRequest = false
            }
        }
    }

    /**
     * ReaderState carries the chapter id, page and scroll stored in the history row, so the reader
     * can resume at that point.
     */
    private fun openReaderFromHistory(item: ReadingHistoryEntity) {
        val readerState = ReaderState(
            item.chapterId,
            item.page,
            item.scroll

        )
        // sourceType 0: online chapter, otherwise a locally stored one
        if (item.sourceType == 0) {
            openOnlineReader(item, readerState)
        } else {
            openLocalReader(item, readerState)
        }
    }

    /**
     * Looks up by chapter id first. If nothing is found, it takes the first manga entry for the
     * comic uuid whose chapter index matches the row's index. Lookups run on IO and the UI work
     * runs on Main.
     */
    private fun openLocalReader(item: ReadingHistoryEntity, readerState: ReaderState) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val target = mangaDao.getMangaByUuid(item.chapterId)
                ?: mangaDao.getMangaListByUuidByIndex(item.comicUuid).firstOrNull { it.results.chapter.index == item.chapterIndex }
            withContext(Dispatchers.Main) {
                if (target == null) {
                    Toast.makeText(requireContext(), getString(R.string.history_local_chapter_missing), Toast.LENGTH_SHORT).show()
                    return@withContext
                }
                // Both reader paths pass the same two extra keys with the resume state; only the
                // content extra differs ("mangaDetailsBean" here, "chapterBean" online).
                val intent = Intent(requireContext(), MangaReaderActivity::class.java).apply {
                    putExtra("mangaDetailsBean", target)
                    putExtra("com.brivalor.reader.ui.activity.MangaReaderActivity.EXTRA_INITIAL_READER_STATE", readerState)
                    putExtra("com.brivalor.reader.ui.activity.MangaReaderActivity.EXTRA_INITIAL_READER_STATE_IMAGE_INDEX", true)
                }
                FireBasePostUtils.onEventSingleMap(
                    requireContext(),
                    FireBasePostUtils.RECENT_READING_PAGE_READ_COMIC_P,
                    entrySource
                )
                startActivity(intent)
            }
        }
    }

    private fun openOnlineReader(item: ReadingHistoryEntity, readerState: ReaderState) {
        // A null or blank JSON string and a parse failure, which runCatching swallows, all end as
        // null and show the invalid-data toast.
        val chapterBean = item.chapterBeanJson
            ?.takeIf { it.isNotBlank() }
            ?.let { runCatching { JSON.parseObject<ChapterBean>(it, ChapterBean::class.java) }.getOrNull() }
        if (chapterBean == null) {
            Toast.makeText(requireContext(), getString(R.string.history_invalid_data), Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent(requireContext(), MangaReaderActivity::class.java).apply {
            putExtra("chapterBean", chapterBean)
            putExtra("com.brivalor.reader.ui.activity.MangaReaderActivity.EXTRA_INITIAL_READER_STATE", readerState)
            putExtra("com.brivalor.reader.ui.activity.MangaReaderActivity.EXTRA_INITIAL_READER_STATE_IMAGE_INDEX", true)
        }
        FireBasePostUtils.onEventSingleMap(
            requireContext(),
            FireBasePostUtils.RECENT_READING_PAGE_READ_COMIC_P,
            entrySource
        )
        startActivity(intent)
    }
    /**
     * During a load this runs while isLoading is still true, so the load-more footer is not hidden
     * here for a non-empty list. The finally block in loadPage hides it afterwards through
     * updateLoadingUi.
     */
    private fun renderHistoryList(list: List<ReadingHistoryEntity>) {
        adapter.setDataList(list)
        val isEmpty = list.isEmpty()
        binding.historyEmptyContainer.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.historyRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        if (isEmpty.not() && isLoading.not()) {
            binding.historyLoadMoreContainer.visibility = View.GONE
        } else if (isEmpty) {
            binding.historyLoadMoreContainer.visibility = View.GONE
        }
        // With no rows left there is nothing to select, so the popup is dismissed and edit mode
        // ends. The popup instance is kept for reuse.
        if (isEmpty) {
            popupWindow?.dismiss()
            adapter.setEdit(false)
        }
    }

    /**
     * The popup view and its three click listeners are built only once; later calls show the same
     * instance again at the bottom of the window.
     */
    private fun showBottomPopup() {
        if (popupWindow == null) {
            val inflater = LayoutInflater.from(requireContext())
            val view = inflater.inflate(R.layout.view_bottom_edit_collect, null)
            view.findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener(HomeReadHistoryClickListener(this, 0))
            view.findViewById<TextView>(R.id.delete).setOnClickListener(HomeReadHistoryClickListener(this, 1))
            view.findViewById<TextView>(R.id.select_all).setOnClickListener(HomeReadHistoryClickListener(this, 2))
            // The last argument makes the popup non-focusable, so it does not take focus from the
            // activity window.
            popupWindow = PopupWindow(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                false
            ).apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isOutsideTouchable = false
                isTouchable = true
                showAtLocation(requireActivity().window.decorView, Gravity.BOTTOM, 0, 0)
            }
            updateButtonState()
        } else {
            popupWindow?.showAtLocation(requireActivity().window.decorView, Gravity.BOTTOM, 0, 0)
            updateButtonState()
        }
    }

    /**
     * Does nothing when no row is selected. The delete button is also disabled in that case by
     * updateButtonState.
     */
    private fun showDeleteDialog() {
        val selectedItems = adapter.getSelectedItems()
        if (selectedItems.isEmpty()) return

        val dialog = run {
            val binding = DialogConfirmBinding.inflate(layoutInflater)
            binding.message.text = "是否删除阅读记录？"
            MaterialAlertDialogBuilder(requireContext())
                .setCancelable(false)
                .setView(binding.root)
                .create()
                .apply {
                    window?.setBackgroundDrawableResource(R.drawable.shape_round_white_12)
                    binding.cancel.setOnClickListener(DialogClickListener(this, 2))
                    // Deletion runs on IO by history key, and the list reloads from page 1
                    // afterwards. The dialog, toast, popup and edit mode are handled at once,
                    // without waiting for the delete.
                    binding.confirm.setOnClickListener {
                        val selectedKeys = selectedItems.map { it.historyKey }
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            historyDao.deleteByKeys(selectedKeys)
                            withContext(Dispatchers.Main) {
                                refreshFirstPage()
                            }
                        }
                        dismiss()
                        Toast.makeText(requireContext(), getString(R.string.delete_success), Toast.LENGTH_SHORT).show()
                        popupWindow?.dismiss()
                        adapter.setEdit(false)
                    }
                }
        }

        // Dialog width is about 89% of the screen, e.g. 1080 px gives 959 px after toInt
        // truncation.
        val width = (resources.displayMetrics.widthPixels * 0.8888).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * Does nothing until the popup exists. The label switches between select-all and unselect-all,
     * and delete is enabled only when at least one row is selected.
     */
    private fun updateButtonState() {
        popupWindow?.contentView?.let { view ->
            val selectedItems = adapter.getSelectedItems()
            val selectAllButton = view.findViewById<TextView>(R.id.select_all)
            val deleteButton = view.findViewById<TextView>(R.id.delete)
            selectAllButton.text = if (adapter.isAllSelected()) getString(R.string.unselect_all) else getString(R.string.select_all)
            deleteButton.isEnabled = selectedItems.isNotEmpty()
        }
    }

    /**
     * Called both when a load starts and when it ends, in finally with isLoading false. The end
     * call therefore always hides the full-screen loader and the footer.
     */
    private fun updateLoadingUi(isRefreshing: Boolean) {
        if (_binding == null) return
        // The full-screen loader appears only on a refresh with no rows shown yet, e.g. on first
        // open. A pull-to-refresh over existing rows relies on the swipe spinner alone.
        val showInitialLoading = isLoading && isRefreshing && pageItems.isEmpty()
        binding.historyInitialLoadingContainer.visibility = if (showInitialLoading) View.VISIBLE else View.GONE
        // With no rows there is nothing to put a footer under, so load-more stays hidden.
        if (showInitialLoading || pageItems.isEmpty()) {
            binding.historyLoadMoreContainer.visibility = View.GONE
            return
        }
        if (isLoading && isLoadMoreRequest) {
            binding.historyLoadMoreContainer.visibility = View.VISIBLE
            binding.historyLoadMoreProgress.visibility = View.VISIBLE
        } else {
            binding.historyLoadMoreContainer.visibility = View.GONE
            binding.historyLoadMoreProgress.visibility = View.GONE
        }
    }

    /**
     * Unlike the close button, this also drops the popup instance, so the next showBottomPopup
     * inflates a fresh view for the current activity.
     */
    fun dismissBottomPopup() {
        popupWindow?.dismiss()
        popupWindow = null
        adapter.setEdit(false)
    }
}
