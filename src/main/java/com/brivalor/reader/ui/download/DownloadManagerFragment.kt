/*
 * Shows download progress for manga groups: the view inflates a binding, sets up a RecyclerView
 * with a retry-capable adapter and observes two view-model LiveData lists. Group id changes
 * trigger a progress reload, and progress updates fill the adapter and toggle the header or empty
 * view. Static companion methods take the fragment as a parameter, so they reach its private
 * binding and adapter. On each resume, paused downloads are resumed after a delay.
 */
package com.brivalor.reader.ui.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.zenvivel.rateus.ratingBar.ViewClickDispatcher
import com.brivalor.reader.adapter.DownloadProgressAdapter
import com.brivalor.reader.databinding.FragmentDownloadManagerBinding
import com.brivalor.reader.ui.activity.LocalMangaActivity
import com.brivalor.reader.viewmodel.MangaViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.brivalor.reader.bean.DownloadProgressBean

class DownloadManagerFragment : Fragment() {

    val viewModel by activityViewModels<MangaViewModel>()

    private lateinit var binding: FragmentDownloadManagerBinding
    private var adapter: DownloadProgressAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDownloadManagerBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs in viewModelScope, so the delayed job is not cancelled when this fragment stops or
        // its view is destroyed.
        viewModel.viewModelScope.launch {
            delay(2000)
            // Only a null adapter or null dataList skips resumeAll; an empty list still resumes.
            if (adapter?.dataList != null) {
                viewModel.resumeAll()
            }
        }
    }

    private fun initView() {
        initRv()
        initClicks()
        createObserver()
    }

    private fun initRv() {
        val adapter = DownloadProgressAdapter(object : DownloadProgressAdapter.OnItemClickListener {
            override fun onItemRetryClick(position: Int) {
                // Retries by the row's groupId, read from the stored adapter field, not the
                // shadowing local.
                this@DownloadManagerFragment.adapter?.dataList?.get(position)?.let {
                    viewModel.retry(it.groupId)
                }
            }
        })
        binding.apply {
            recyclerView.run {
                // No item animator, so frequent progress updates redraw rows without change
                // animations.
                itemAnimator = null
                this.adapter = adapter
            }
        }
        // Kept in a field so the retry listener and companion callbacks can reach it.
        this.adapter = adapter
    }

    private fun initClicks() {
        binding.apply {
            btnLocalManga.setOnClickListener(ViewClickDispatcher(this@DownloadManagerFragment, 13))
        }
    }

    private fun createObserver() {
        viewModel.groupIds.observe(viewLifecycleOwner) { DownloadListCallback(this, 0).invoke(it) }
        viewModel.downloadProgressList.observe(viewLifecycleOwner) { DownloadListCallback(this, 1).invoke(it) }
    }

    companion object {
        @JvmStatic
        fun onGroupIdsChanged(fragment: DownloadManagerFragment, list: List<Int>): Any {
            // The list argument is not read; group ids come from the view model.
            val gids = fragment.viewModel.getGroupIdsForData()
            fragment.viewModel.loadDownloadProgress(gids)
            return Unit
        }

        @JvmStatic
        fun onDownloadProgressChanged(fragment: DownloadManagerFragment, list: List<DownloadProgressBean>): Any {
            // The first item's mangaName serves as the header; an empty list leaves old text but
            // hides it.
            list.firstOrNull()?.let {
                fragment.binding.mangaName.setText(it.mangaName)
            }
            fragment.binding.mangaName.isVisible = list.isNotEmpty()
            fragment.binding.emptyView.isVisible = list.isEmpty()

            fragment.viewModel.viewModelScope.launch {
                fragment.adapter?.setItems(list)
            }
            return Unit
        }
        @JvmStatic
        fun onLocalMangaClick(fragment: DownloadManagerFragment, view: View) {
            LocalMangaActivity.action(fragment.requireContext())
        }

        private const val TAG = "DownloadManagerFragment"
    }

}
