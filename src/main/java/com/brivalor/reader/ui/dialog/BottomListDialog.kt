/*
 * Shows the strings given to showDialog as a list in a full-width window at the bottom of the
 * screen, with its own animation style. A tap on a row passes the row's position to the callback.
 * A tap does not close the dialog here, so the caller decides when it goes.
 */
package com.brivalor.reader.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivalor.reader.R
import com.brivalor.reader.adapter.BottomListAdapter
import com.zenvivel.rateus.ratingBar.ViewClickDispatcher

/**
 * A list of choices sliding up from the bottom; a tap hands the position to the callback.
 */
class BottomListDialog : DialogFragment() {
    private var callback: ((Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_bottom_list, container, false)
        // Without arguments the list is simply empty.
        val items = arguments?.getStringArrayList(KEY_ITEMS).orEmpty()
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // A negative position never reaches the callback.
            adapter = BottomListAdapter(items) { position -> if (position >= 0) callback?.invoke(position) }
        }
        view.findViewById<View>(R.id.cancel).setOnClickListener(ViewClickDispatcher(this, 10))
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.DialogAnimation)
        }
    }

    fun showDialog(manager: FragmentManager, items: List<String>, callback: (Int) -> Unit) {
        this.callback = callback
        // Copied into an ArrayList because the Bundle stores string lists only in that type; later
        // changes to items do not reach the dialog.
        arguments = Bundle().apply { putStringArrayList(KEY_ITEMS, ArrayList(items)) }
        show(manager, "BottomListDialog")
    }

    companion object {
        private const val KEY_ITEMS = "com.brivalor.reader.BottomListDialog.items"

        @JvmStatic
        fun cancelClick(dialog: BottomListDialog, view: View) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
