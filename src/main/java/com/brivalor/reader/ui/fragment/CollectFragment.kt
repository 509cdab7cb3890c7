/*
 * Shows the user's collected RSS items in a list, with a bottom edit bar for selecting and
 * deleting several items, plus a feed ad above the list. onResume asks RSSViewModel to reload the
 * collected items. The rssItems observer then puts the list into the lazily built adapter and
 * shows or hides the empty view. A long press turns on edit mode and opens the popup bar, and
 * later taps toggle selection. updateButtonState keeps the bar's labels in step with the adapter's
 * selection. binding must be assigned in onCreateView before mAdapter is first read.
 */
package com.brivalor.reader.ui.fragment

import android.content.Context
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
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brivalor.reader.ADVConstant
import com.brivalor.reader.R
import com.brivalor.reader.ad.AdScene
import com.brivalor.reader.ad.TTAdvUtil
import com.brivalor.reader.adapter.RSSItemAdapter
import com.brivalor.reader.databinding.DialogConfirmBinding
import com.brivalor.reader.databinding.FragmentCollectBinding
import com.brivalor.reader.ui.activity.RSSDetailsActivity
import com.brivalor.reader.viewmodel.RSSViewModel
import androidx.appcompat.app.AlertDialog
import com.brivalor.reader.ui.activity.DialogClickListener

class CollectFragment : Fragment() {

    /**
     * lateinit, so refreshFeedAdByTabSwitch checks isInitialized before using it, because it can
     * be called before the view exists.
     */
    private lateinit var binding: FragmentCollectBinding

    private val viewModel: RSSViewModel by viewModels()
    /**
     * Lazy because createAdapter touches binding, so the first access must come after onCreateView
     * assigns it. onCreateView sets it on each new view's list.
     */
    private val mAdapter by lazy { createAdapter() }
    /**
     * Null until the first long press, and after that kept and reused; while it is null,
     * updateButtonState does nothing.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Lets the first tab-switch refresh only load the ad, with no old ad to tear down.
     */
    private var hasLoadedAd = false

    private fun createAdapter(): RSSItemAdapter {
        val adapter = RSSItemAdapter()
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        adapter.onItemClickListener = object : RSSItemAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // position indexes dataList directly, so it must match the adapter's current list.
                val rssItem = adapter.dataList[position]
                if (adapter.isEdit) {
                    rssItem.isSelected = !rssItem.isSelected
                    adapter.notifyItemChanged(position)
                    updateButtonState()
                } else {
                    // Outside edit mode a tap opens the details screen for this position.
                    RSSDetailsActivity.action(requireContext(), -1, position, false)
                }
            }

            override fun onItemLongClick(position: Int) {
                // Clears any selection left from an earlier edit session, so each session starts
                // with nothing selected.
                for (item in adapter.dataList) {
                    if (item.isSelected) item.isSelected = false
                }

                adapter.isEdit = true

                showBottomPopup()
            }
        }

        return adapter
    }

    fun showBottomPopup() {
        if (popupWindow == null) {
            // The bar is inflated only once and keeps its click listeners; each listener gets this
            // fragment and a distinct index.
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.view_bottom_edit_collect, null)

            val iv_close = view.findViewById<AppCompatImageView>(R.id.iv_close)
            iv_close.setOnClickListener(CollectFragmentClickListener(this, 0))

            val delete = view.findViewById<TextView>(R.id.delete)
            delete.setOnClickListener(CollectFragmentClickListener(this, 1))

            val select_all = view.findViewById<TextView>(R.id.select_all)
            select_all.setOnClickListener(CollectFragmentClickListener(this, 2))

            // The last argument is focusable = false, so the popup does not take focus from the
            // window.
            val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置透明
            // Outside touches do not dismiss the bar; only the close button or onDestroyView
            // closes it.
            popupWindow.isOutsideTouchable = false
            popupWindow.isTouchable = true // 允许触摸事件
            popupWindow.showAtLocation(requireActivity().window.decorView, Gravity.BOTTOM, 0, 0)

            this.popupWindow = popupWindow

            updateButtonState()
        } else {
            popupWindow?.showAtLocation(requireActivity().window.decorView, Gravity.BOTTOM, 0, 0)

            updateButtonState()
        }
    }

    private fun showDeleteDialog() {
        // The dialog builds its own binding, which hides the fragment's binding inside this
        // method.
        val binding = DialogConfirmBinding.inflate(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false).setView(binding.root).create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_round_white_12)
        // The width is a fraction of the screen width, so 1080 px gives (1080 × 0.8888).toInt() =
        // 959 px.
        dialog.window?.setLayout((resources.displayMetrics.widthPixels * 0.8888).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()

        binding.cancel.setOnClickListener(DialogClickListener(dialog, 1))
        binding.confirm.setOnClickListener {
            // Only the ids of the selected items are sent to the view model.
            val list = mAdapter.selectedItems.map { it.id }
            viewModel.toggleCollectRssList(list)

            dialog.dismiss()
            Toast.makeText(requireContext(), getString(R.string.delete_success), Toast.LENGTH_SHORT).show()

            // Delete stays disabled until the next updateButtonState recomputes it from the
            // selection.
            popupWindow?.contentView?.findViewById<TextView>(R.id.delete)?.isEnabled = false
        }
    }

    fun updateButtonState() {
        popupWindow?.apply {
            contentView?.let {
                // When every item is selected, the button offers unselect-all. With an empty list
                // 0 == 0, so it reads unselect-all and delete is disabled.
                if (mAdapter.dataList.size == mAdapter.selectedItems.size) {
                    contentView.findViewById<TextView>(R.id.select_all).text = getString(R.string.unselect_all)
                } else {
                    contentView.findViewById<TextView>(R.id.select_all).text = getString(R.string.select_all)
                }

                contentView.findViewById<TextView>(R.id.delete).isEnabled = mAdapter.selectedItems.isNotEmpty()
            }
        }
    }

    fun createObserver() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.rssItems.observe(viewLifecycleOwner) { list ->
            binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE

            // mAdapter is read here, so this is where the lazy adapter may first be built.
            mAdapter.dataList = list
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCollectBinding.inflate(inflater, container, false)
        binding.recyclerView.itemAnimator = null
        // This is the first read of mAdapter on a new view, so it is only reached after binding is
        // assigned.
        binding.recyclerView.adapter = mAdapter

        initView()

        return binding.root
    }

    override fun onDestroyView() {
        // The edit bar belongs to this view: it closes with it and edit mode ends.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            // Edit mode is reset only when the bar was showing.
            mAdapter.isEdit = false
        }
        super.onDestroyView()
    }

    private fun initData() {

    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume; the result comes back through the rssItems observer.
        viewModel.getCollectItems()
    }

    fun refreshFeedAdByTabSwitch() {
        if (!isAdded || !this::binding.isInitialized) {
            return
        }
        if (!hasLoadedAd) {
            loadAd(requireContext())
            hasLoadedAd = true
            return
        }
        // Later calls destroy the earlier ad for this scene and clear the container before loading
        // again.
        TTAdvUtil.expressListImgDestroy(AdScene.FAVORITES_FEED)
        binding.adView.removeAllViews()
        loadAd(requireContext())
        hasLoadedAd = true
    }


    private fun initView() {

        initClicks()
        createObserver()
        initData()
    }

    private fun loadAd(context: Context) {
        val adScene = AdScene.FAVORITES_FEED
        // Nothing loads unless the feed flag for this context is on.
        if (ADVConstant.getFeedOpen(context)) {
            TTAdvUtil.loadExpressListImgAdapterTTTwo(
                context,
                adScene,
                "YOUR_FEED_AD_ID",
                binding.adView,
                // 600 px expressed in dp, rounded
                (600f / requireContext().resources.displayMetrics.density + 0.5f).toInt().toFloat(),
            )
        }
    }

    private fun initClicks() {

    }

    companion object {
        @JvmStatic
        fun onDeleteDialogCancelClick(dialog: AlertDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onPopupCloseClick(fragment: CollectFragment, view: View) {
            // Closing the bar also ends edit mode, but selection flags on the items stay as they
            // are.
            fragment.popupWindow?.dismiss()

            fragment.mAdapter.isEdit = false
        }

        @JvmStatic
        fun onPopupDeleteClick(fragment: CollectFragment, view: View) {
            fragment.showDeleteDialog()
        }

        @JvmStatic
        fun onSelectAllClick(fragment: CollectFragment, view: View) {
            val mAdapter = fragment.mAdapter
            // This works as a toggle: if all items are selected it clears them, otherwise it
            // selects every item.
            if (mAdapter.dataList.size == mAdapter.selectedItems.size) {
                mAdapter.dataList.forEach { it.isSelected = false }
            } else {
                mAdapter.dataList.forEach { it.isSelected = true }
            }

            // Every row's flag may have changed, so the whole list is redrawn and then the bar's
            // labels are refreshed.
            mAdapter.notifyDataSetChanged()
            fragment.updateButtonState()
        }
    }
}
