package com.brivalor.reader.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brivalor.reader.R
import com.brivalor.reader.adapter.LocalMangaAdapter
import com.brivalor.reader.base.BaseActivity
import com.brivalor.reader.bean.MangaDetailsBean
import com.brivalor.reader.databinding.ActivityLocalMangaBinding
import com.brivalor.reader.databinding.DialogConfirmBinding
import com.brivalor.reader.viewmodel.MangaViewModel

class LocalMangaActivity : BaseActivity() {

    private lateinit var binding: ActivityLocalMangaBinding
    private val viewModel: MangaViewModel by viewModels()
    private lateinit var adapter: LocalMangaAdapter

    /**
     * Launchers are registered as property initializers so registration happens before the
     * activity starts, which the Activity Result API requires. A null uri means the picker was
     * cancelled, and nothing is imported.
     */
    private val pickFolderLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocumentTree()
    ) { uri ->
        uri?.let { importFolder(it) }
    }

    private val pickZipLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        uri?.let { importZip(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityLocalMangaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = LocalMangaAdapter()

        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : LocalMangaAdapter.OnItemClickListener{
            override fun onItemClick(bean: MangaDetailsBean) {
                MangaActivity.action(
                    this@LocalMangaActivity,
                    bean.results.comic.uuid,
                    bean.results.comic.name
                )
            }

            override fun onItemLongClick(bean: MangaDetailsBean) {
                showDeleteDialog(bean)
            }

        })
    }

    fun showDeleteDialog(bean: MangaDetailsBean) {
        // This local binding shadows the activity's binding field, so the listeners below refer to
        // the dialog's views.
        val binding = DialogConfirmBinding.inflate(layoutInflater)
        val dialog =
            MaterialAlertDialogBuilder(this)
                .setCancelable(true)
                .setView(binding.root)
                .create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_round_white_12)
        // The dialog is 88.88% of the screen width. For example, 1080 px gives 959.9, which toInt
        // truncates to 959. The height wraps its content.
        dialog.window?.setLayout((resources.displayMetrics.widthPixels * 0.8888).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()

        binding.cancel.setOnClickListener { dialog.dismiss() }
        binding.confirm.setOnClickListener {
            dialog.dismiss()
            viewModel.deleteLocalManga(this, bean.results.comic.uuid) {
                Toast.makeText(this, getString(R.string.delete_success), Toast.LENGTH_SHORT).show()
                viewModel.loadLocalMangaList()
            }
        }
    }

    /**
     * The list reloads on every resume, so it picks up imports or deletions made while another
     * screen was in front.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadLocalMangaList()
    }

    override fun createObserver() {
        // An empty list shows the empty view and hides the RecyclerView.
        viewModel.localMangaList.observe(this) { list ->
            binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
            adapter.setDataList(list)
        }
        // Chapter counts arrive separately from the list, so the adapter may receive either one
        // first.
        viewModel.localMangaChapterCounts.observe(this) { chapterCounts ->
            adapter.setChapterCountMap(chapterCounts)
        }
    }

    override fun initClick() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.fab.setOnClickListener { showImportDialog() }
    }

    private fun showImportDialog() {
        val options = arrayOf<CharSequence>(
            getString(R.string.import_folder),
            getString(R.string.import_zip)
        )
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.import_local_manga))
            .setItems(options) { _, which ->
                when (which) {
                    // Passing null opens the folder picker at its default location.
                    0 -> pickFolderLauncher.launch(null)
                    1 -> pickZipLauncher.launch(
                        arrayOf(
                            "application/zip",
                            "application/x-cbz",
                            "application/octet-stream",
                            "*/*"
                        )
                    )
                }
            }
            .show()
    }

    private fun importFolder(uri: Uri) {
        binding.layoutLoading.visibility = View.VISIBLE
        // The loading overlay is hidden whether or not the import succeeds. The list reloads only
        // on success.
        viewModel.importLocalFolder(this, uri) { success, _ ->
            binding.layoutLoading.visibility = View.GONE
            if (success) {
                Toast.makeText(this, getString(R.string.import_success), Toast.LENGTH_SHORT).show()
                viewModel.loadLocalMangaList()
            } else {
                Toast.makeText(this, getString(R.string.import_failed), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun importZip(uri: Uri) {
        binding.layoutLoading.visibility = View.VISIBLE
        viewModel.importLocalZip(this, uri) { success, _ ->
            binding.layoutLoading.visibility = View.GONE
            if (success) {
                Toast.makeText(this, getString(R.string.import_success), Toast.LENGTH_SHORT).show()
                viewModel.loadLocalMangaList()
            } else {
                Toast.makeText(this, getString(R.string.import_failed), Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        fun action(context: Context) {
            context.startActivity(
                Intent(context, LocalMangaActivity::class.java)
            )
        }
    }

}
