/*
 * Splits a downloadable list into pages and sends the chosen items to be downloaded. When the view
 * model's list arrives, it builds one title per page for rvTitle and one DownloadListFragment per
 * page for the ViewPager2. Swiping is turned off, so pages change only by tapping a title. The
 * download button leads to onDownloadClick, which gathers the selections from the same fragments
 * list and checks them against the remaining daily count before passing them to the view model.
 */
package com.brivalor.reader.ui.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brivalor.reader.R
import com.brivalor.reader.adapter.DownloadGroupAdapter
import com.brivalor.reader.bean.MangaListBean
import com.brivalor.reader.databinding.FragmentDownloadBinding
import com.brivalor.reader.util.DownloadManager
import com.brivalor.reader.viewmodel.MangaViewModel
import com.zenvivel.rateus.ratingBar.ViewClickDispatcher

class DownloadFragment : Fragment() {

    /**
     * Assigned in onCreateView; any earlier access throws.
     */
    private lateinit var binding: FragmentDownloadBinding
    private var downloadPageAdapter: DownloadPagerAdapter?=null
    val viewModel: MangaViewModel by activityViewModels()



    /**
     * Attaching to rvTitle happens on first access, so binding must already be inflated by then;
     * a view made again gets it in onCreateView.
     */
    private val adapter: DownloadGroupAdapter by lazy {
        DownloadGroupAdapter().also {
            binding.rvTitle.adapter = it
            it.onItemClickListener = object : DownloadGroupAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    binding.rvTitle.requestLayout()
                    binding.viewPager.setCurrentItem(position,true)
                }
            }
        }
    }

    /**
     * The pager adapter keeps this same list, so clearing it also changes what an already attached
     * adapter reports until a new one is set.
     */
    private val fragments = arrayListOf<androidx.fragment.app.Fragment>()

    class DownloadPagerAdapter(fragment: androidx.fragment.app.Fragment, private val fragments: List<androidx.fragment.app.Fragment>) :
        FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): androidx.fragment.app.Fragment {
            return fragments[position]
        }
    }
    private  fun createObserver(){

        viewModel.mangaGroupPath.observe(viewLifecycleOwner) { listBean ->
            if (listBean != null ) {
                val pageSize=listBean.results.limit
                // Ceiling division: a total of 45 with a limit of 20 gives (45+19)/20 = 3 pages.
                val pageCount=(listBean.results.total+pageSize-1)/pageSize
                val titles= mutableListOf<String>()
                // Each list that arrives makes the pages anew.
                fragments.clear()

                (1..pageCount).forEach {
                    // One-based range taken from pageSize alone: page 3 with a size of 20 is
                    // titled 41 to 60, even when the total is 45.
                    val startIndex=(it-1)*pageSize+1
                    titles.add(String.format(getString(R.string._02d_03d),startIndex,startIndex+pageSize-1))
                    // The page index passed on is zero-based.
                    fragments.add(DownloadListFragment.newInstance(it-1))
                }
                adapter.dataList = titles
                // A fresh adapter is made each time so that ViewPager2 builds the new set of
                // pages.
                downloadPageAdapter= DownloadPagerAdapter(this, fragments)
                binding.viewPager.adapter = downloadPageAdapter
            }
        }
    }

    private fun initClicks() {
        // The listener is handed this fragment and 12.
        binding.btnDownload.setOnClickListener(ViewClickDispatcher(this, 12))
    }
    private fun initView() {
        binding.viewPager.isUserInputEnabled=false
        initClicks()
        createObserver()
        viewModel.loadMangaList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding=FragmentDownloadBinding.inflate(inflater,container,false)
        // The first access here runs the lazy block, which already sets the adapter.
        binding.rvTitle.adapter = adapter
        initView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.rvTitle.requestLayout()
        // Redraws the titles on return, so the highlighted title can follow the current page.
        binding.rvTitle.adapter?.notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun onDownloadClick(fragment: DownloadFragment, view: View) {
            val mangas=mutableListOf<MangaListBean.Manga>()
            fragment.fragments.forEach {
                // If one page throws, its selection is skipped and the others are still gathered.
                try {
                    if (it is DownloadListFragment) {
                        val items=it.getSelectedItems()
                        mangas.addAll(items)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
            if (mangas.isEmpty()){
                Toast.makeText(fragment.requireContext(), "亲，请选择下载的话", Toast.LENGTH_SHORT).show()
                return
            }
            val maxCount=DownloadManager.getMaxCount(fragment.requireContext())
            val currentCount=DownloadManager.getCurrentCount(fragment.requireContext())
            var canDownload = maxCount - currentCount
            // Clamped so that an overused quota reads as zero. With a max of 10 and a current
            // count of 12, any selection is refused; with a current count of 7, up to 3 are
            // allowed.
            canDownload=if (canDownload<0) 0 else canDownload
            if (mangas.size>canDownload){
                Toast.makeText(fragment.requireContext(), "亲，今日还能下载"+canDownload+"话！", Toast.LENGTH_SHORT).show()
                return
            }
            fragment.viewModel.loadAllDownloadData(mangas)
        }
    }
}
