/*
 * Shows one manga's chapter list: action starts the screen with an id and title as intent extras,
 * initView inflates the layout and asks the view model to load chapters for that id, and the
 * observer pushes each non-null list into the adapter. Chapter clicks open MangaReaderActivity
 * with the clicked item. The adapter setup reads binding, so the adapter must not be created
 * before initView has assigned binding.
 */
package com.brivalor.reader.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.brivalor.reader.R
import com.brivalor.reader.adapter.ChapterListAdapter
import com.brivalor.reader.base.BaseActivity
import com.brivalor.reader.databinding.ActivityMangaBinding
import com.brivalor.reader.viewmodel.MangaViewModel
import com.zenvivel.rateus.ratingBar.ViewClickDispatcher

class MangaActivity : BaseActivity() {
    private lateinit var binding: ActivityMangaBinding
    private val viewModel by viewModels<MangaViewModel>()
    private val mangaId by lazy { MangaSupplier(this, 0).invoke() as String? }
    private val mangaTitle by lazy { MangaSupplier(this, 1).invoke() as String? }
    private val chapterAdapter by lazy { MangaSupplier(this, 2).invoke() as ChapterListAdapter }

    override fun createObserver() {
        viewModel.chapterList.observe(this) {
            // A null list returns early, so the adapter keeps the rows it already shows.
            chapterAdapter.dataList = it ?: return@observe
        }
    }

    override fun initClick() {
        binding.toolbar.setNavigationOnClickListener(ViewClickDispatcher(this, 6))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // binding is assigned here before initData runs, because the adapter setup and initData
        // both read it.
        binding = ActivityMangaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
    }

    private fun initData() {
        binding.title.text = mangaTitle
        // With no id extra, nothing is loaded and the list stays as the adapter starts.
        mangaId?.also {
            viewModel.loadMangaGroupListByUuid(it)
        }
    }

    companion object {
        @JvmStatic
        fun readIdExtra(activity: MangaActivity): String? = activity.intent.getStringExtra(KEY_ID)

        @JvmStatic
        fun readTitleExtra(activity: MangaActivity): String? = activity.intent.getStringExtra(KEY_TITLE)

        @JvmStatic
        fun createChapterAdapter(activity: MangaActivity) =
            ChapterListAdapter().apply {
                val divider = MaterialDividerItemDecoration(activity, MaterialDividerItemDecoration.VERTICAL).apply {
                    dividerInsetStart = activity.resources.getDimensionPixelSize(R.dimen.divider_inset_start)
                    dividerInsetEnd = activity.resources.getDimensionPixelSize(R.dimen.divider_inset_end)
                    dividerColor = Color.parseColor("#EDEDED")
                    dividerThickness = activity.resources.getDimensionPixelSize(R.dimen.divider_thickness)
                    // Leaves no divider below the final chapter row.
                    isLastItemDecorated = false
                }
                activity.binding.recyclerView.addItemDecoration(divider)
                activity.binding.recyclerView.adapter = this
                onItemClickListener = object : ChapterListAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // Looks up the item in the view model's current list at click time, so a
                        // null list makes the click do nothing.
                        activity.viewModel.chapterList.value?.also { list ->
                            val intent = Intent(activity, MangaReaderActivity::class.java)
                            // putExtra accepts the item only if its type is one Intent supports,
                            // such as Parcelable or Serializable.
                            intent.putExtra("mangaDetailsBean", list[position])
                            activity.startActivity(intent)
                        }
                    }
                }
            }

        @JvmStatic
        fun onCloseClick(activity: MangaActivity, view: View) = activity.finish()

        private const val KEY_ID = "com.brivalor.reader.MangaActivity.ID"
        private const val KEY_TITLE = "com.brivalor.reader.MangaActivity.title"
        /**
         * Writes the extras under the keys that readIdExtra and readTitleExtra read back.
         */
        fun action(context: Context, id: String, title: String) {
            Intent(context, MangaActivity::class.java).run {
                putExtra(KEY_ID, id)
                putExtra(KEY_TITLE, title)
                context.startActivity(this)
            }
        }
    }
}
