/*
 * Shows the user's subscriptions in a RecyclerView whose list or grid mode and sort order are
 * stored through DataStoreUtils, and opens the matching activity for each subscription type. A
 * long press enters edit mode: taps then toggle selection, and a bottom PopupWindow offers delete,
 * mark-read, rename and select-all for the selected items. Data reaches the adapter only through
 * the view model's subscriptionWithRSSItems observer, which also refreshes the popup's buttons.
 * The companion functions take the fragment as an argument so outside listener objects can reach
 * its private members; dismissBottomPopup runs on pause and on view destruction so edit mode never
 * outlives the screen.
 */
package com.brivalor.reader.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brivalor.reader.R
import com.brivalor.reader.adapter.HomeAdapter
import com.brivalor.reader.bean.SubscriptionWithRSSItems
import com.brivalor.reader.callback.RSSCallback
import com.brivalor.reader.databinding.DialogConfirmBinding
import com.brivalor.reader.databinding.DialogInputBinding
import com.brivalor.reader.databinding.FragmentHomeSubscriptionBinding
import com.brivalor.reader.ui.activity.MangaActivity
import com.brivalor.reader.ui.activity.RSSListActivity
import com.brivalor.reader.ui.activity.WebActivity
import com.brivalor.reader.ui.dialog.AddSubsDialog
import com.brivalor.reader.ui.dialog.ParseDialog
import com.brivalor.reader.util.DataStoreUtils
import com.brivalor.reader.util.FireBasePostUtils
import com.brivalor.reader.viewmodel.RSSViewModel
import androidx.appcompat.app.AlertDialog
import com.brivalor.reader.ui.activity.DialogClickListener
import com.brivalor.reader.ui.activity.DialogResultFunction

class HomeSubscriptionFragment : Fragment() {

    private var _binding: FragmentHomeSubscriptionBinding? = null
    /**
     * Throws if read outside onCreateView..onDestroyView, since _binding is cleared when the view
     * is destroyed.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment, so it survives view recreation; internal so the companion functions
     * and listener classes can call its save, edit and delete methods.
     */
    internal val viewModel: RSSViewModel by viewModels()
    /**
     * Null until the first long press, and set back to null by dismissBottomPopup so the next
     * showBottomPopup inflates a fresh popup.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Built on first access, normally from initRv; the same adapter is reused and reattached when
     * the view is recreated.
     */
    private val mAdapter by lazy { createAdapter() }

    private fun createAdapter(): HomeAdapter {
        val adapter =
            HomeAdapter()
        adapter.onItemClickListener = object : HomeAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Reads from the adapter's current list, so the position must match what the
                // observer last assigned.
                val item = adapter.dataList[position]

                // In edit mode a tap only flips selection and refreshes the popup buttons; it
                // never opens the subscription.
                if (adapter.isEdit) {
                    item.isSelected = !item.isSelected
                    adapter.notifyItemChanged(position)
                    updateButtonState()
                    return
                } else {
                    val subscription = item.subscription
                    // A type other than these three strings falls through and the tap does
                    // nothing.
                    when (subscription.type) {

                        "RSS" -> RSSListActivity.action(
                            requireContext(),
                            subscription.id,
                            subscription.title,
                            subscription.originUrl
                        )

                        "manga" -> {
                            // The analytics event is sent before the activity starts.
                            FireBasePostUtils.onEvent(requireContext(), FireBasePostUtils.H5_SHOW)
                            MangaActivity.action(
                                requireContext(),
                                subscription.link,
                                subscription.title
                            )
                        }

                        "webpage" -> WebActivity.action(
                            requireContext(),
                            subscription.title,
                            subscription.link,
                            true
                        )
                    }
                }
            }

            override fun onItemLongClick(position: Int) {
                // Clears old selection flags so each edit session starts empty; the following
                // updateButtonState then sees no selection and disables the action buttons.
                for (i in adapter.dataList) {
                    if (i.isSelected) {
                        i.isSelected = false
                    }
                }
                adapter.isEdit = true
                showBottomPopup()
            }
        }
        return adapter
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeSubscriptionBinding.inflate(inflater, container, false)
        // Must run after _binding is set, because initView reads binding.
        initView()
        return binding.root
    }

    override fun onDestroyView() {
        // Dismissing here keeps the popup, which is anchored to the activity window, from staying
        // on screen after this view is gone.
        dismissBottomPopup()
        _binding = null
        super.onDestroyView()
    }

    fun refreshSubscription() {
        viewModel.getSubscription()
    }

    fun toggleLayoutMode() {
        // Guards against calls from outside when the fragment is detached or its view is
        // destroyed, since binding would throw.
        if (!isAdded || _binding == null) return

        // Flips the current mode; for example, from grid (isVerticalLayout false) isVertical
        // becomes true, 0 is stored and a LinearLayoutManager is set.
        val isVertical = !mAdapter.isVerticalLayout

        // Stored mode: 0 = list, 1 = grid
        if (isVertical) {
            DataStoreUtils.putData(requireContext(), "key_home_mode", 0)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        } else {
            DataStoreUtils.putData(requireContext(), "key_home_mode", 1)
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        }

        mAdapter.isVerticalLayout = isVertical
        // Reassigning the adapter makes the RecyclerView bind every row again under the new
        // layout.
        binding.recyclerView.adapter = mAdapter
    }

    fun toggleSortAndRefresh() {
        if (!isAdded) return

        val currentSort = DataStoreUtils.getData(requireContext(), "key_home_sort", "ASC")
        // Any stored value other than "ASC" is treated as descending and flips back to "ASC".
        if (currentSort == "ASC") {
            DataStoreUtils.putData(requireContext(), "key_home_sort", "DESC")
        } else {
            DataStoreUtils.putData(requireContext(), "key_home_sort", "ASC")
        }

        refreshSubscription()
    }

    fun showAddDialog(url: String? = null) {
        if (!isAdded) return

        val addDialog = AddSubsDialog()
        // The lambda receives the value entered in AddSubsDialog and passes it to loadRSS.
        addDialog.showDialog(childFragmentManager, url) {
            viewModel.loadRSS(it, object : RSSCallback {
                override fun onSuccess(subscriptionWithRSSItems: SubscriptionWithRSSItems) {
                    // dismissAllowingStateLoss avoids the exception a plain dismiss throws if the
                    // load finishes after the state has been saved.
                    addDialog.dismissAllowingStateLoss()
                    val dialog = ParseDialog()
                    dialog.showDialog(
                        childFragmentManager,
                        subscriptionWithRSSItems.subscription
                    ) {
                        DialogResultFunction(this@HomeSubscriptionFragment, subscriptionWithRSSItems, dialog, 1)
                            .invoke(it)
                    }
                }

                override fun onError(error: String) {
                    // On failure the add dialog stays open and is reset so the user can retry.
                    addDialog.resetView()
                }
            })
        }
    }

    private fun initView() {
        initRv()
        createObserver()
        binding.btnAddEmpty.setOnClickListener(HomeSubscriptionClickListener(this, 0))
    }

    private fun createObserver() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
        // before _binding becomes null.
        viewModel.subscriptionWithRSSItems.observe(viewLifecycleOwner, Observer {
            //检查是否有数据显示空布局
            binding.emptyView.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            mAdapter.dataList = it
            // Keeps the popup's select-all label and enabled buttons in step with the new list.
            updateButtonState()
        })
    }

    private fun initRv() {
        // With no item animator, notifyItemChanged on a selection toggle redraws the row without
        // the change animation.
        binding.recyclerView.itemAnimator = null

        // Stored mode: 0 = list, 1 = grid (default)
        val mode = DataStoreUtils.getData(requireContext(), "key_home_mode", 1)
        // Only a stored 1, which is also the default, gives the three-column grid; any other
        // stored value gives the list.
        val isVerticalLayout = mode != 1

        mAdapter.isVerticalLayout = isVerticalLayout
        binding.recyclerView.layoutManager = if (isVerticalLayout) {
            LinearLayoutManager(requireContext())
        } else {
            GridLayoutManager(requireContext(), 3)
        }
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * Also used as the exit from edit mode, so selection taps stop once the popup is gone.
     */
    fun dismissBottomPopup() {
        popupWindow?.dismiss()
        popupWindow = null
        mAdapter.isEdit = false
    }

    override fun onPause() {
        dismissBottomPopup()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the subscriptions every time the fragment resumes, including after returning
        // from an opened activity.
        refreshSubscription()
    }

    internal fun showBottomPopup() {
        // The else branch reuses a popup that was dismissed without being cleared, as the close
        // button in the companion does.
        if (popupWindow == null) {
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.view_bottom_edit, null)

            view.findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener(HomeSubscriptionClickListener(this, 3))
            view.findViewById<TextView>(R.id.delete).setOnClickListener(HomeSubscriptionClickListener(this, 4))
            view.findViewById<TextView>(R.id.mark_read).setOnClickListener(HomeSubscriptionClickListener(this, 5))
            view.findViewById<TextView>(R.id.edit_title).setOnClickListener(HomeSubscriptionClickListener(this, 1))
            view.findViewById<TextView>(R.id.select_all).setOnClickListener(HomeSubscriptionClickListener(this, 2))

            // focusable is false and outside touches are ignored, so the list underneath stays
            // tappable for selection while the popup is shown.
            popupWindow = PopupWindow(
                view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false
            ).apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isOutsideTouchable = false
                isTouchable = true
                //显示按钮
                showAtLocation(
                    requireActivity().window.decorView, Gravity.BOTTOM, 0, 0
                )
            }
            updateButtonState()
        } else {
            popupWindow!!.showAtLocation(
                requireActivity().window.decorView, Gravity.BOTTOM, 0, 0
            )
            updateButtonState()
        }
    }

    private fun showEditTitleDialog() {
        val dialogBinding = DialogInputBinding.inflate(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setView(dialogBinding.root)
            .create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_round_white_12)
        // The dialog takes 88.88% of screen width; on a 1080 px wide screen that is 959 px after
        // truncation.
        val width = (resources.displayMetrics.widthPixels * 0.8888).toInt()
        dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
        dialogBinding.cancel.setOnClickListener(DialogClickListener(dialog, 3))
        dialogBinding.confirm.setOnClickListener {
            val title: String = dialogBinding.editText.text?.toString()?.trim() ?: ""
            // A blank or whitespace-only title shows a toast and leaves the dialog open.
            if (title.isEmpty()) {
                Toast.makeText(requireContext(), getString(R.string.title_is_not_null), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The same new title is passed with every selected item.
            viewModel.editTitle(title, mAdapter.getSelectedItems())
            dialog.dismiss()
            Toast.makeText(requireContext(), getString(R.string.edit_success), Toast.LENGTH_SHORT).show()
        }
    }

    private fun showDeleteDialog() {
        val dialogBinding = DialogConfirmBinding.inflate(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setView(dialogBinding.root)
            .create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_round_white_12)
        val width = (resources.displayMetrics.widthPixels * 0.8888).toInt()
        dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
        dialogBinding.cancel.setOnClickListener(DialogClickListener(dialog, 4))
        dialogBinding.confirm.setOnClickListener {
            viewModel.deleteRSS(mAdapter.getSelectedItems())
            dialog.dismiss()
            Toast.makeText(requireContext(), getString(R.string.delete_success), Toast.LENGTH_SHORT).show()
            // The deleted items were the selection, so the three actions are disabled directly
            // until updateButtonState runs again.
            popupWindow?.contentView?.let { contentView ->
                val deleteBtn = contentView.findViewById<TextView>(R.id.delete)
                val markReadBtn = contentView.findViewById<TextView>(R.id.mark_read)
                val editTitleBtn = contentView.findViewById<TextView>(R.id.edit_title)
                deleteBtn.isEnabled = false
                markReadBtn.isEnabled = false
                editTitleBtn.isEnabled = false
            }
        }
    }

    /**
     * Does nothing when the popup has never been created; otherwise the label reads unselect-all
     * only when every item is selected, and the three actions are enabled only when at least one
     * item is selected.
     */
    internal fun updateButtonState() {
        popupWindow?.contentView?.let { contentView ->
            if (mAdapter.isAllSelected()) {
                contentView.findViewById<TextView>(R.id.select_all).text =
                    getString(R.string.unselect_all)
            } else {
                contentView.findViewById<TextView>(R.id.select_all).text =
                    getString(R.string.select_all)
            }
            val deleteBtn = contentView.findViewById<TextView>(R.id.delete)
            val markReadBtn = contentView.findViewById<TextView>(R.id.mark_read)
            val editTitleBtn = contentView.findViewById<TextView>(R.id.edit_title)
            val items = mAdapter.getSelectedItems()
            if (items.isEmpty()) {
                deleteBtn.isEnabled = false
                markReadBtn.isEnabled = false
                editTitleBtn.isEnabled = false
            } else {
                deleteBtn.isEnabled = true
                markReadBtn.isEnabled = true
                editTitleBtn.isEnabled = true
            }
        }
    }

    /**
     * Used after mark-read, where the items stay in the list and every row must be redrawn without
     * its selection.
     */
    private fun clearSelectionAfterBatchAction() {
        mAdapter.clearSelection()
        mAdapter.notifyDataSetChanged()
        updateButtonState()
        // Sets the label to select-all whatever isAllSelected reported in updateButtonState.
        popupWindow?.contentView?.findViewById<TextView>(R.id.select_all)?.text =
            getString(R.string.select_all)
    }

    companion object {
        @JvmStatic
        fun saveParsedSubscription(
            fragment: HomeSubscriptionFragment, subscriptionWithRSSItems: SubscriptionWithRSSItems,
            dialog: ParseDialog, which: Int
        ): Any {
            // Logs the success event with the subscription title before saving, then closes the
            // parse dialog.
            FireBasePostUtils.onEventSingleMap(
                fragment.requireContext(),
                FireBasePostUtils.HOME_ADD_RSS_SUCCESS,
                subscriptionWithRSSItems.subscription.title
            )
            fragment.viewModel.saveRSS(subscriptionWithRSSItems)
            dialog.dismissAllowingStateLoss()
            // The declared return type is Any, so Unit is returned explicitly.
            return Unit
        }

        @JvmStatic
        fun onEditTitleCancelled(dialog: AlertDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onDeleteCancelled(dialog: AlertDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onAddEmptyClick(fragment: HomeSubscriptionFragment, view: View) {
            fragment.showAddDialog()
        }

        @JvmStatic
        fun onBottomPopupCloseClick(fragment: HomeSubscriptionFragment, view: View) = with(fragment) {
            // Unlike dismissBottomPopup, this keeps the popup instance, so the next long press
            // shows it again without inflating it.
            popupWindow?.dismiss()
            mAdapter.isEdit = false
        }

        @JvmStatic
        fun onDeleteMenuClick(fragment: HomeSubscriptionFragment, view: View) {
            fragment.showDeleteDialog()
        }

        @JvmStatic
        fun onMarkReadClick(fragment: HomeSubscriptionFragment, view: View) = with(fragment) {
            val selectedItems = mAdapter.getSelectedItems()
            // No-op when nothing is selected.
            if (selectedItems.isEmpty()) return@with
            viewModel.markAllAsRead(selectedItems)
            clearSelectionAfterBatchAction()
        }

        @JvmStatic
        fun onEditTitleMenuClick(fragment: HomeSubscriptionFragment, view: View) {
            fragment.showEditTitleDialog()
        }

        @JvmStatic
        fun onSelectAllClick(fragment: HomeSubscriptionFragment, view: View) = with(fragment) {
            // Toggles: when every item is selected this clears them all, otherwise it selects them
            // all.
            mAdapter.setAllSelected(!mAdapter.isAllSelected())
            mAdapter.notifyDataSetChanged()
            updateButtonState()
        }
    }
}
