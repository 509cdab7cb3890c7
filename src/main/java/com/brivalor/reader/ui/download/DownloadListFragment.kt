/*
 * Shows one page of a manga list in a RecyclerView, chosen by an index stored in the fragment
 * arguments. onCreateView inflates the binding, attaches the lazily built adapter, then runs
 * initView, which sets up clicks before data. Index 0 follows the activity-scoped view model's
 * LiveData; any other index loads its page once on the IO dispatcher and hands it to the adapter
 * on the main thread. getSelectedItems lets a host read the adapter's selection.
 */
package com.brivalor.reader.ui.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.brivalor.reader.adapter.DownloadListAdapter
import com.brivalor.reader.bean.MangaListBean
import com.brivalor.reader.databinding.FragmentDownloadListBinding
import com.brivalor.reader.viewmodel.MangaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadListFragment : Fragment() {
    private lateinit var binding: FragmentDownloadListBinding
    private var index: Int = 0
    val viewModel: MangaViewModel by activityViewModels()

    /**
     * Created on first use, and createAdapter reads binding, so this must not be touched before
     * onCreateView assigns it; getSelectedItems would throw if called earlier. A view made again
     * gets the same adapter in onCreateView.
     */
    private val adapter by lazy {
        createAdapter()
    }

    companion object {
        private const val ARG_INDEX = "index"

        /**
         * The index goes into arguments, which the framework restores when it recreates the
         * fragment; initData reads it back from there.
         */
        fun newInstance(index: Int): DownloadListFragment {
            val fragment = DownloadListFragment()
            val args = Bundle().apply {
                putInt(ARG_INDEX, index)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Building the adapter also attaches it to rvContent with no item animator; item clicks do
     * nothing because onItemClick is empty.
     */
    private fun createAdapter(): DownloadListAdapter {
        val adapter = DownloadListAdapter()
        adapter.onItemClickListener = object : DownloadListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
            }
        }

        binding.rvContent.setItemAnimator(null)
        binding.rvContent.adapter = adapter
        return adapter
    }

    fun getSelectedItems(): List<MangaListBean.Manga> {
        return adapter.getSelectedItems()
    }

    private fun initData() {
        // Absent arguments give 0, so the fragment falls back to the observed first page.
        index = arguments?.getInt(ARG_INDEX) ?: 0
        if (index == 0) {
            viewModel.mangaGroupPath.observe(viewLifecycleOwner) { mangaListBean ->
                lifecycleScope.launch {
                    mangaListBean?.results?.list?.let {
                        adapter.dataList = it
                    }
                }
            }
        } else {
            // Each page after the first starts at an offset of 100 entries per index
            lifecycleScope.launch(Dispatchers.IO) {
                // Index 2 asks for offset 200; a null result or list leaves the adapter's data as
                // it was.
                viewModel.loadMangaPage(index * 100).let { data ->
                    withContext(Dispatchers.Main) {
                        data?.results?.list?.let {
                            adapter.dataList = it
                        }
                    }
                }
            }
        }
    }


    private fun initView() {
        initClicks()
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDownloadListBinding.inflate(inflater, container, false)
        // Repeated here because the lazy adapter runs createAdapter only once, and a new view
        // needs both settings.
        binding.rvContent.setItemAnimator(null)
        binding.rvContent.adapter = adapter
        // Must follow inflation because initData reads binding.
        initView()
        return binding.root
    }

    private fun initClicks() {
    }
}
