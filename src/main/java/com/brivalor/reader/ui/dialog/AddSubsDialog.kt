/*
 * Collects one address and passes it on once per press of subscribe, then keeps the button locked
 * until resetView or a dismissal. The field may start filled from the url given to showDialog.
 * Taps outside the dialog do not close it. Once the view exists, the window is made transparent
 * and 88% of the screen wide.
 */
package com.brivalor.reader.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brivalor.reader.R

/**
 * Asks for the address of a feed or a web page. Subscribe hands it to the callback and shows the
 * loading state until the caller dismisses the dialog or calls resetView.
 */
class AddSubsDialog : DialogFragment() {
    private lateinit var editText: EditText
    private lateinit var subscribe: View
    private lateinit var loadingView: View

    /** Held only in memory, as in ParseDialog. */
    private var callback: ((String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // super builds the platform dialog; only the outside-touch rule changes here.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_add_subs, container, false)
        editText = view.findViewById(R.id.editText)
        subscribe = view.findViewById(R.id.subscribe)
        loadingView = view.findViewById(R.id.loadingView)
        view.findViewById<View>(R.id.close).setOnClickListener(AddSubsDialogClickListener(this, 0))
        subscribe.setOnClickListener(AddSubsDialogClickListener(this, 1))
        // A null url, which showDialog accepts, leaves the field empty.
        arguments?.getString(KEY_URL)?.let { editText.setText(it) }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog exists by now, so its window can be sized; on a 720 px screen the width is
        // 633 px (720 × 0.88 = 633.6).
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                width = (resources.displayMetrics.widthPixels * 0.88).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    fun showDialog(manager: FragmentManager, url: String?, callback: (String) -> Unit) {
        this.callback = callback
        arguments = Bundle().apply { putString(KEY_URL, url) }
        show(manager, "AddSubsDialog")
    }

    /** Leaves the loading state so that another address can be tried. */
    fun resetView() {
        // Called before onCreateView there is nothing to reset; subscribe and loadingView are set
        // together in onCreateView, so checking one covers both.
        if (!this::subscribe.isInitialized) return
        loadingView.visibility = View.GONE
        subscribe.isEnabled = true
    }

    companion object {
        private const val KEY_URL = "com.brivalor.reader.AddSubsDialog.url"

        @JvmStatic
        fun closeClick(dialog: AddSubsDialog, view: View) {
            dialog.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun subscribeClick(dialog: AddSubsDialog, view: View) = with(dialog) {
            // Only emptiness is checked; any non-empty trimmed text is passed on as the address.
            val url = editText.text.toString().trim()
            if (url.isEmpty()) {
                Toast.makeText(requireContext(), R.string.please_sub_address, Toast.LENGTH_SHORT).show()
                return@with
            }
            // Disabled before the callback runs, so a second tap cannot send the same address
            // again while it is being handled.
            subscribe.isEnabled = false
            loadingView.visibility = View.VISIBLE
            callback?.invoke(url)
        }
    }
}
