/*
 * A DialogFragment that shows a title, a message, an optional description and one confirm button,
 * centred at a fixed share of the screen width. showDialog stores the callback in a field, packs
 * the four strings into the arguments bundle and shows the fragment. onCreateView inflates the
 * binding, wires the confirm button and then copies the bundle strings into the views.
 * onViewCreated then sizes the window. The texts travel in the arguments, while the callback lives
 * only in the field.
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brivalor.reader.databinding.DialogMessageBinding

class MessageDialog : DialogFragment() {
    private lateinit var binding: DialogMessageBinding

    /**
     * Receives true when the confirm button is pressed; no code here passes false.
     */
    private var callback: ((Boolean) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back press can cancel the dialog, but a touch outside it cannot.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMessageBinding.inflate(inflater, container, false)
        // Both helpers use binding, so they must run after the inflate above.
        initView()
        initData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog exists by now because onCreateDialog runs before onCreateView, so its window
        // can be resized here.
        initWindow()
    }

    /**
     * 出现在屏幕居中的小弹窗的大小设置
     */
    private fun initWindow() {
        val window = dialog?.window
        val widthRatio = 0.7777

        val dm = resources.displayMetrics
        // For example, 1080 px × 0.7777 = 839.9, truncated to 839 px.
        val width = (dm.widthPixels * widthRatio).toInt()

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.width = width
        window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes?.gravity = Gravity.CENTER
    }

    private fun initView() {
        binding.confirm.setOnClickListener {
            callback?.invoke(true)
        }
    }

    private fun initData() {
        val bundle = arguments
        if (bundle != null) {
            // A key that is missing or null leaves that view with its layout text.
            bundle.getString(KEY_TITLE)?.let { binding.title.text = it }
            bundle.getString(KEY_MESSAGE)?.let {
                binding.message.text = it
            }
            // The description view is shown for any non-null string, including the empty default
            // from showDialog; a null desc leaves the view's layout visibility unchanged.
            bundle.getString(KEY_DESC)?.let {
                binding.desc.visibility = View.VISIBLE
                binding.desc.text = it
            }
            bundle.getString(KEY_BUTTON)?.let {
                binding.confirm.text = it
            }
        }
    }

    fun showDialog(
        manager: FragmentManager,
        title: String,
        message: String,
        desc: String? = "",
        button: String,
        callback: ((Boolean) -> Unit)
    ) {
        this.callback = callback
        val bundle = Bundle()
        bundle.putString(KEY_TITLE, title)
        bundle.putString(KEY_MESSAGE, message)
        bundle.putString(KEY_DESC, desc)
        bundle.putString(KEY_BUTTON, button)
        this.arguments = bundle
        show(manager, "MessageDialog")
    }

    companion object {
        const val KEY_MESSAGE = "com.brivalor.reader.MessageDialog.message"
        const val KEY_TITLE = "com.brivalor.reader.MessageDialog.title"
        const val KEY_DESC = "com.brivalor.reader.MessageDialog.desc"
        const val KEY_BUTTON = "com.brivalor.reader.MessageDialog.button"

        /**
         * Does the same as the confirm listener and invokes the callback with true; the view
         * argument is not used.
         */
        @JvmStatic
        fun onConfirmClicked(dialog: MessageDialog, view: View) {
            dialog.callback?.invoke(true)
        }
    }
}
