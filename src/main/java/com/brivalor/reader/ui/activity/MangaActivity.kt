package com.brivalor.reader.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.brivalor.reader.R
import com.brivalor.reader.adapter.ChapterListAdapter
import com.brivalor.reader.base.BaseActivity
import com.brivalor.reader.databinding.ActivityMangaBinding
import com.brivalor.reader.viewmodel.MangaViewModel

class MangaActivity : BaseActivity() {
    private lateinit var binding: ActivityMangaBinding
    private val viewModel by viewModels<MangaViewModel>()
    private val mangaId by lazy { intent.getStringExtra(KEY_ID) }
    private val mangaTitle by lazy { intent.getStringExtra(KEY_TITLE) }
    /**
     * The first access also attaches the divider and this adapter to binding.recyclerView, so it
     * must come after initView assigns binding, or the lateinit read throws.
     */
    private val chapterAdapter by lazy {
        ChapterListAdapter().apply {
            val divider = MaterialDividerItemDecoration(this@MangaActivity, MaterialDividerItemDecoration.VERTICAL).apply {
                dividerInsetStart = resources.getDimensionPixelSize(R.dimen.divider_inset_start)
                dividerInsetEnd = resources.getDimensionPixelSize(R.dimen.divider_inset_end)
                dividerColor = Color.parseColor("#EDEDED")
                dividerThickness = resources.getDimensionPixelSize(R.dimen.divider_thickness)
                isLastItemDecorated = false
            }
            binding.recyclerView.addItemDecoration(divider)
            binding.recyclerView.adapter = this
            setOnItemClickListener(object : ChapterListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Clicks before the chapter list has loaded are ignored. The position indexes
                    // the same list that was handed to the adapter.
                    viewModel.chapterList.value?.also { list ->
                        val intent = Intent(this@MangaActivity, MangaReaderActivity::class.java)
                        intent.putExtra("mangaDetailsBean", list[position])
                        this@MangaActivity.startActivity(intent)
                    }
                }
            })
        }
    }

    override fun createObserver() {
        viewModel.chapterList.observe(this) {
            // A null emission keeps the rows already shown instead of clearing them.
            chapterAdapter.setDataList(it ?: return@observe)
        }
    }

    override fun initClick() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityMangaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
    }

    private fun initData() {
        binding.title.text = mangaTitle
        // If the activity was started without an id, nothing is loaded, but the title is still
        // shown.
        mangaId?.also {
            viewModel.loadMangaGroupListByUuid(it)
        }
    }

    companion object {
        private const val KEY_ID = "com.brivalor.reader.MangaActivity.ID"
        private const val KEY_TITLE = "com.brivalor.reader.MangaActivity.title"
        /**
         * Sets both extras that mangaId and mangaTitle read.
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
