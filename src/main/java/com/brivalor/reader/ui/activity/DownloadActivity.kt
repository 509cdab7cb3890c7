/*
 * Runs the download screen, which holds either a DownloadFragment for the chapter passed in the
 * intent or a DownloadManagerFragment that lists downloads. initView reads the intent extras
 * first, because the title extra decides which fragment is shown first. Observers on
 * MangaViewModel pass each emitted value to DownloadResultFunction with its own code, and the
 * companion functions turn those values into UI changes, such as moving to the manager fragment.
 * The flag isInitManagerFragment makes sure that switch is committed once. onResume registers the
 * fetch listener and completion callback, and onDestroy unregisters the listener.
 */
package com.brivalor.reader.ui.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import androidx.lifecycle.viewModelScope
import com.zenvivel.rateus.ratingBar.RateUsDialog
import com.brivalor.reader.App
import com.brivalor.reader.R
import com.brivalor.reader.base.BaseActivity
import com.brivalor.reader.bean.ChapterBean
import com.brivalor.reader.databinding.ActivityDownloadBinding
import com.brivalor.reader.ext.observe
import com.brivalor.reader.manager.VipManager
import com.brivalor.reader.ui.download.DownloadFragment
import com.brivalor.reader.ui.download.DownloadManagerFragment
import com.brivalor.reader.util.DataStoreUtils
import com.brivalor.reader.util.DownloadManager
import com.brivalor.reader.util.FireBasePostUtils
import com.brivalor.reader.viewmodel.MangaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.brivalor.reader.bean.DownloadProgressBean

class DownloadActivity : BaseActivity() {
    private lateinit var binding: ActivityDownloadBinding
    private val viewModel: MangaViewModel by viewModels()
    /**
     * Uses the typed getParcelableExtra on API 33 and later and the deprecated form below it. The
     * value is null when the intent has no such extra.
     */
    private val chapterBean: ChapterBean? by lazy {
        if (Build.VERSION.SDK_INT >= 33)
            intent.getParcelableExtra(EXTRA_CHAPTER_BEAN, ChapterBean::class.java)
        else
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<ChapterBean>(EXTRA_CHAPTER_BEAN)
    }

    /**
     * Set true once the manager fragment has been committed and reset by initFragment. It stops
     * repeated emissions from replacing the container again.
     */
    private var isInitManagerFragment = false

    companion object {
        private const val EXTRA_CHAPTER_BEAN = "chapterBean"
        private const val EXTRA_TITLE = "title"

        /** The toolbar arrow goes through the back check, so it is also ignored while loading. */
        @JvmStatic
        fun onNavigationClick(activity: DownloadActivity, view: View) =
            activity.onBackPressedCallback.handleOnBackPressed()

        /**
         * Logs the click event before opening the purchase page.
         */
        @JvmStatic
        fun onVipClick(activity: DownloadActivity, view: View) {
            FireBasePostUtils.onEvent(
                activity,
                FireBasePostUtils.UPGRADE_MEMBERSHIP_CLICK
            )
            VipManager.openVipPurchasePage(activity, VipManager.EntrySource.UPGRADE_MEMBERSHIP)
        }

        /**
         * Switches to the manager fragment only when downloading is true. false leaves the current
         * fragment as it is. The return type is Any, so these callbacks return Unit explicitly.
         */
        @JvmStatic
        fun onManagerReady(activity: DownloadActivity, isDownloading: Boolean): Any {
            if (isDownloading) {
                activity.initManagerFragment()
            }
            return Unit
        }

        /**
         * Asks the view model for its data group ids and then loads progress for those ids.
         */
        @JvmStatic
        fun onGroupIdsChanged(activity: DownloadActivity, groupIds: List<Int>): Any {
            val groupIdsForData = activity.viewModel.getGroupIdsForData()
            activity.viewModel.loadDownloadProgress(groupIdsForData)
            return Unit
        }

        @JvmStatic
        fun onDownloadProgressChanged(activity: DownloadActivity, list: List<DownloadProgressBean>): Any {
            // An empty list leaves both the header and the fragment unchanged.
            if (list.isNotEmpty()) {
                // When a title is set, the header shows the first entry's manga name instead.
                activity.title?.let { _ ->
                    list.firstOrNull()?.let { bean ->
                        activity.binding.title.text = bean.mangaName
                    }
                }
                activity.initManagerFragment()
            }
            return Unit
        }

        @JvmStatic
        fun onAllDownloadsCompleted(activity: DownloadActivity, completed: Boolean): Any {
            // On completion it updates the daily counter and shows a rating dialog. false does
            // nothing.
            if (completed) {
                activity.refreshDownloadSize()
                val ratingDialog: DialogFragment = RateUsDialog()
                ratingDialog.show(activity.supportFragmentManager, "RateUsDialog")
            }
            return Unit
        }
    }

    private var title: String? = null

    private fun initData() {
        // The title extra is read before anything else, because initView uses it to choose the
        // first fragment.
        title = intent.getStringExtra(EXTRA_TITLE)
        chapterBean?.let {
            viewModel.updateChapter(it)
        }
        // Falls back to the generic download label when no title extra is present.
        binding.title.text = title ?: getString(R.string.download)
    }


    private fun initFragment() {
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(binding.container.id, DownloadFragment::class.java, null)
            // The flag changes while the transaction is being built, so a later
            // initManagerFragment can replace this fragment again.
            isInitManagerFragment = false
        }
    }

    private fun initManagerFragment() {
        // Repeated progress or downloading events reach this point, and the guard keeps the
        // container from being replaced each time.
        if (isInitManagerFragment) return
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(binding.container.id, DownloadManagerFragment::class.java, null)
            isInitManagerFragment = true
        }
    }

    // Back navigation is ignored while the loading layer is shown
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        // While the loading layer is visible the press is swallowed and the activity stays open.
        override fun handleOnBackPressed() {
            if (binding.layoutLoading.visibility != View.VISIBLE)
                finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        binding = ActivityDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopByPadding(binding.main)
        initData()
        // With no title, or an empty one, the manager list opens at once. Otherwise the chapter
        // download fragment is shown.
        if (title.isNullOrEmpty()) {
            initManagerFragment()
        } else {
            initFragment()
        }
        // The VIP button and its label are always shown or hidden together.
        if (App.shouldShowVipEntry) {
            binding.vipView.visibility = View.VISIBLE
            binding.vipText.visibility = View.VISIBLE
        } else {
            binding.vipView.visibility = View.GONE
            binding.vipText.visibility = View.GONE
        }
    }

    override fun createObserver() {
        viewModel.isLoading.observe(this) {
            onLoadingStateChanged(it)
        }
        viewModel.isDownloading.observe(this) { DownloadResultFunction(this, 1).invoke(it) }
        viewModel.groupIds.observe(this) { DownloadResultFunction(this, 2).invoke(it) }
        viewModel.downloadProgressList.observe(this) { DownloadResultFunction(this, 3).invoke(it) }
    }


    //初始化点击监听
    override fun initClick() {
        binding.toolbar.setNavigationOnClickListener(DownloadClickListener(this, 0))
        binding.vipView.setOnClickListener(DownloadClickListener(this, 1))
    }

    private fun onLoadingStateChanged(isLoading: Boolean) {
        if (isLoading) {
            binding.layoutLoading.visibility = View.VISIBLE
        } else {
            binding.layoutLoading.visibility = View.GONE
        }
    }

    private fun refreshDownloadSize() {
        // Falls back to 3 when no limit has been stored.
        val maxDownloads = DataStoreUtils.getData(this, "max_downloads_per_day", 3)
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            binding.totalSize.text = "/$maxDownloads"
            // The shown count is capped at the limit. For example, with a limit of 3, a count of 5
            // shows "3/3" and a count of 2 shows "2/3".
            binding.downloadSize.text =
                if (DownloadManager.getCurrentCount(this@DownloadActivity) > maxDownloads)
                    maxDownloads.toString()
                else
                    DownloadManager.getCurrentCount(this@DownloadActivity).toString()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerFetchListener call in onResume.
        viewModel.unRegisterFetchListener()
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        viewModel.registerFetchListener()
        // Reloading the group ids on each resume feeds the groupIds observer, which then reloads
        // progress.
        viewModel.loadDownloadGroupIds()
        // The completion callback is set again on each resume, and it receives code 0.
        viewModel.setOnAllDownloadsCompleted { DownloadResultFunction(this, 0).invoke(it) }
        refreshDownloadSize()
    }

}
