/*
 * Shows the manga stored on the device as a list, imports more from a picked folder or archive
 * file, and deletes one after a confirmation dialog. The list is reloaded from MangaViewModel on
 * every resume and again after a successful import or delete. Its LiveData updates switch between
 * the empty view and the RecyclerView and push data into the adapter. An import shows a loading
 * overlay, and onImported hides it once the view model reports the outcome. Picker results, clicks
 * and observer updates are passed to small helper objects built with the activity and an index,
 * and the companion object holds @JvmStatic handlers named for these events.
 */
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
import androidx.appcompat.app.AlertDialog

class LocalMangaActivity : BaseActivity() {

    private lateinit var binding: ActivityLocalMangaBinding
    private val viewModel: MangaViewModel by viewModels()
    private lateinit var adapter: LocalMangaAdapter

    /**
     * The folder and archive pickers are registered as fields, during construction, because the
     * Activity Result API requires registration before the activity is started.
     */
    private val pickFolderLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocumentTree()
    ) { LocalMangaResultCallback(this, 0).onActivityResult(it) }

    private val pickZipLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { LocalMangaResultCallback(this, 1).onActivityResult(it) }

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityLocalMangaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // adapter is lateinit and is read by onLocalListChanged and onChapterCountsChanged, so it
        // must be set before either of them runs, or Kotlin throws
        // UninitializedPropertyAccessException.
        adapter = LocalMangaSupplier(this, 1).invoke() as LocalMangaAdapter

        binding.recyclerView.adapter = adapter
    }

    fun showDeleteDialog(bean: MangaDetailsBean) {
        val binding = DialogConfirmBinding.inflate(layoutInflater)
        val dialog =
            MaterialAlertDialogBuilder(this)
                .setCancelable(true)
                .setView(binding.root)
                .create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_round_white_12)
        // The dialog is sized to a fixed fraction of the screen width, truncated by toInt; on a
        // 1080 px wide screen that is 1080 * 0.8888 = 959.9, so 959 px, with the height following
        // its content.
        dialog.window?.setLayout((resources.displayMetrics.widthPixels * 0.8888).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // The dialog is shown before the button listeners are set, which works because the clicks
        // can only happen after it is on screen.
        dialog.show()

        binding.cancel.setOnClickListener(DialogClickListener(dialog, 0))
        binding.confirm.setOnClickListener {
            dialog.dismiss()
            // The dialog is dismissed first, and the manga is then deleted by the uuid of its
            // comic, with the callback running after the view model finishes.
            viewModel.deleteLocalManga(this, bean.results.comic.uuid) {
                LocalMangaSupplier(this, 0).invoke()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the list when the screen first opens and whenever the user
        // comes back from another screen.
        viewModel.loadLocalMangaList()
    }

    override fun createObserver() {
        viewModel.localMangaList.observe(this) { LocalMangaFunction(this, 0).invoke(it) }
        viewModel.localMangaChapterCounts.observe(this) { LocalMangaFunction(this, 1).invoke(it) }
    }

    override fun initClick() {
        binding.toolbar.setNavigationOnClickListener(LocalMangaClickListener(this, 0))
        binding.fab.setOnClickListener(LocalMangaClickListener(this, 1))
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
                    // Passing null opens the folder picker with no starting location.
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
        // The overlay stays visible until onImported hides it, which it does on both success and
        // failure.
        binding.layoutLoading.visibility = View.VISIBLE
        viewModel.importLocalFolder(this, uri) { success, message ->
            LocalMangaPairFunction(this, 0).invoke(success, message)
        }
    }

    private fun importZip(uri: Uri) {
        binding.layoutLoading.visibility = View.VISIBLE
        viewModel.importLocalZip(this, uri) { success, message ->
            LocalMangaPairFunction(this, 1).invoke(success, message)
        }
    }

    companion object {
        fun action(context: Context) {
            context.startActivity(
                Intent(context, LocalMangaActivity::class.java)
            )
        }

        @JvmStatic
        fun createAdapter(activity: LocalMangaActivity) = LocalMangaAdapter().apply {
            onItemClickListener = object : LocalMangaAdapter.OnItemClickListener {
                override fun onItemClick(bean: MangaDetailsBean) {
                    MangaActivity.action(activity, bean.results.comic.uuid, bean.results.comic.name)
                }

                override fun onItemLongClick(bean: MangaDetailsBean) {
                    activity.showDeleteDialog(bean)
                }
            }
        }

        @JvmStatic
        fun onBackClick(activity: LocalMangaActivity, view: View) = activity.finish()

        @JvmStatic
        fun onImportClick(activity: LocalMangaActivity, view: View) = activity.showImportDialog()

        /** A null uri means the picker was cancelled, and nothing is imported. */
        @JvmStatic
        fun onFolderPicked(activity: LocalMangaActivity, uri: Uri?) {
            uri?.let { activity.importFolder(it) }
        }

        @JvmStatic
        fun onZipPicked(activity: LocalMangaActivity, uri: Uri?) {
            uri?.let { activity.importZip(it) }
        }

        @JvmStatic
        fun onLocalListChanged(activity: LocalMangaActivity, list: List<MangaDetailsBean>): Any {
            // Exactly one of the empty view and the list is visible, and an empty list shows the
            // empty view.
            activity.binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            activity.binding.recyclerView.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
            activity.adapter.dataList = list
            return Unit
        }

        @JvmStatic
        fun onChapterCountsChanged(activity: LocalMangaActivity, chapterCounts: Map<String, Int>): Any {
            // The whole map is replaced on each update, not merged with the old one.
            activity.adapter.chapterCountMap = chapterCounts
            return Unit
        }

        @JvmStatic
        fun onDeleteSucceeded(activity: LocalMangaActivity): Any {
            Toast.makeText(activity, activity.getString(R.string.delete_success), Toast.LENGTH_SHORT).show()
            // The list is reloaded so the deleted entry disappears without leaving the screen.
            activity.viewModel.loadLocalMangaList()
            return Unit
        }

        @JvmStatic
        fun onDeleteCancelled(dialog: AlertDialog, view: View) = dialog.dismiss()

        /**
         * The message argument is ignored, so folder and zip imports report the same toasts
         * through onImported.
         */
        @JvmStatic
        fun onFolderImported(activity: LocalMangaActivity, success: Boolean, message: String?): Any =
            onImported(activity, success)

        @JvmStatic
        fun onZipImported(activity: LocalMangaActivity, success: Boolean, message: String?): Any =
            onImported(activity, success)

        private fun onImported(activity: LocalMangaActivity, success: Boolean) {
            // The overlay is hidden before the outcome is checked, so a failed import does not
            // leave the screen blocked.
            activity.binding.layoutLoading.visibility = View.GONE
            if (success) {
                Toast.makeText(activity, activity.getString(R.string.import_success), Toast.LENGTH_SHORT).show()
                // Only a successful import reloads the list, and a failure leaves the current list
                // as it was.
                activity.viewModel.loadLocalMangaList()
            } else {
                Toast.makeText(activity, activity.getString(R.string.import_failed), Toast.LENGTH_SHORT).show()
            }
        }
    }

}
