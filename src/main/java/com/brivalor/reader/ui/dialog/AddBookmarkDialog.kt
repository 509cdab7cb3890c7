/*
 * Shows the page's title, address and optional picture, all taken from the arguments that
 * showDialog sets before show. Only the title can be edited: clear empties it, cancel dismisses,
 * and confirm passes the trimmed text to the callback given to showDialog. In onStart the dialog
 * window is made transparent and 88% of the screen wide, so the inflated layout alone draws the
 * card.
 */
package com.brivalor.reader.ui.dialog

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brivalor.reader.R

/**
 * Saves the page on screen: its title can be edited, and confirm hands it to the callback.
 */
class AddBookmarkDialog : DialogFragment() {
    private lateinit var editText: EditText
    /**
     * Set only by showDialog and not kept in the arguments; while it is null, confirm checks the
     * title and then does nothing more.
     */
    private var callback: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_add_bookmark, container, false)
        // Throws if the fragment was shown without showDialog, since only showDialog fills the
        // arguments.
        val args = requireArguments()
        editText = view.findViewById(R.id.editText)
        editText.setText(args.getString(KEY_TITLE))
        view.findViewById<TextView>(R.id.link).text = args.getString(KEY_URL)
        (DialogArgumentReader.getCollectBitmapArgument(args) as Bitmap?)?.let {
            view.findViewById<ImageView>(R.id.image).setImageBitmap(it)
        }
        view.findViewById<View>(R.id.clear).setOnClickListener(AddBookmarkDialogClickListener(this, 0))
        view.findViewById<View>(R.id.cancel).setOnClickListener(AddBookmarkDialogClickListener(this, 1))
        view.findViewById<View>(R.id.confirm).setOnClickListener(AddBookmarkDialogClickListener(this, 2))
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // For a screen 1080 px wide the width is 1080 × 0.88 = 950.4, cut to 950 px; the
            // height follows the content.
            setLayout((resources.displayMetrics.widthPixels * 0.88).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    fun showDialog(manager: FragmentManager, title: String, url: String, bitmap: Bitmap?, callback: (String) -> Unit) {
        this.callback = callback
        // Arguments must be set before show adds the fragment; the bitmap may be null, and then
        // onCreateView sets no picture.
        arguments = Bundle().apply {
            putString(KEY_TITLE, title)
            putString(KEY_URL, url)
            putParcelable(KEY_BITMAP, bitmap)
        }
        show(manager, "AddBookmarkDialog")
    }

    companion object {
        private const val KEY_TITLE = "com.brivalor.reader.ui.dialog.AddCollectDialog.key_title"
        private const val KEY_URL = "com.brivalor.reader.ui.dialog.AddCollectDialog.key_url"
        private const val KEY_BITMAP = "com.brivalor.reader.ui.dialog.AddCollectDialog.key_bitmap"

        @JvmStatic
        fun clearClick(dialog: AddBookmarkDialog, view: View) {
            dialog.editText.setText("")
        }

        @JvmStatic
        fun cancelClick(dialog: AddBookmarkDialog, view: View) {
            dialog.dismissAllowingStateLoss()
        }

        /** An empty title is refused; the dialog stays open until the caller closes it. */
        @JvmStatic
        fun confirmClick(dialog: AddBookmarkDialog, view: View) {
            // Only the trimmed text reaches the callback, so "  My page " arrives as "My page".
            val title = dialog.editText.text.toString().trim()
            if (title.isEmpty()) {
                Toast.makeText(dialog.requireContext(), R.string.title_is_not_null, Toast.LENGTH_SHORT).show()
                return
            }
            dialog.callback?.invoke(title)
        }
    }
}
