/*
 * A DialogFragment that shows a Subscription's link, title and description with close and
 * subscribe buttons, centred at 88% of the screen width. showDialog stores an Int callback, puts
 * the subscription into the arguments as a Parcelable and shows the fragment. onCreateView
 * inflates the binding, attaches a click listener to each button and fills the views from that
 * Parcelable. onViewCreated then sizes the window. The companion's static handlers act on a given
 * dialog: close dismisses it, and subscribe invokes the stored callback with 1.
 */
package com.brivalor.reader.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brivalor.reader.bean.Subscription
import com.brivalor.reader.databinding.DialogParseBinding

class ParseDialog : DialogFragment() {
    private lateinit var binding: DialogParseBinding

    /**
     * Only onSubscribeClicked invokes this, always with 1.
     */
    private var callback: ((Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back press cancels, but touching outside does not.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogParseBinding.inflate(inflater, container, false)
        initView()
        initData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWindow()
    }

    /**
     * 出现在屏幕居中的小弹窗的大小设置
     */
    private fun initWindow() {
        val window = dialog?.window
        val widthRatio = 0.88

        val dm = resources.displayMetrics
        // For example, 1080 px × 0.88 = 950.4, truncated to 950 px.
        val width = (dm.widthPixels * widthRatio).toInt()

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.width = width
        window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes?.gravity = Gravity.CENTER
    }

    private fun initView() {
        // Each button gets a listener built with this dialog and its own code: 0 for close and 1
        // for subscribe.
        binding.close.setOnClickListener(ParseDialogClickListener(this, 0))
        binding.subscribe.setOnClickListener(ParseDialogClickListener(this, 1))
    }

    private fun initData() {
        // From API 33 the typed getParcelable overload is used; older versions fall back to the
        // untyped call.
        val subscription: Subscription? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getParcelable(KEY_DATA, Subscription::class.java)
        else
            arguments?.getParcelable(KEY_DATA)

        // With no arguments or no subscription stored, the views keep their layout defaults.
        if (subscription != null) {
            binding.link.text = subscription.link
            binding.name.text = subscription.title
            binding.remark.text = subscription.desc
        }
    }

    fun showDialog(manager: FragmentManager, subscription: Subscription, callback: ((Int) -> Unit)) {
        this.callback = callback
        val bundle = Bundle()
        bundle.putParcelable(KEY_DATA, subscription)
        this.arguments = bundle
        show(manager, "ParseDialog")
    }

    companion object {
        const val KEY_DATA = "com.brivalor.reader.ParseDialog.KRY_DATA"
        const val KEY_RIGHT_BUTTON = "com.brivalor.reader.ParseDialog.RIGHT_BUTTON"

        @JvmStatic
        fun onCloseClicked(dialog: ParseDialog, view: View) {
            // dismissAllowingStateLoss still dismisses after the host's state has been saved
            // instead of throwing.
            dialog.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun onSubscribeClicked(dialog: ParseDialog, view: View) {
            dialog.callback?.invoke(1)
        }
    }
}
