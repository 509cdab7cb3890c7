/*
 * Shows a cancellable, non-draggable bottom sheet that asks the user to rate the app. onCreate
 * sets the style, onCreateDialog attaches the drag lock, onCreateView inflates the layout, binds
 * views into the lateinit fields and wires the listeners, and onViewCreated makes the window
 * transparent and bottom-aligned. The action button takes one of three paths: after a submission
 * it only dismisses, at four stars or more it opens the store page and dismisses, and below four
 * it switches the sheet to a thank-you state and sets ratingSubmitted.
 */
package com.zenvivel.rateus.ratingBar

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zenvivel.rateus.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RateUsDialog : BottomSheetDialogFragment() {
    /**
     * These views are bound in onCreateView, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imgEmoji: AppCompatImageView
    lateinit var tvTitle: AppCompatTextView
    lateinit var tvMessage: AppCompatTextView
    lateinit var tvForUs: AppCompatTextView
    lateinit var ratingBar: ScaleRatingBar
    lateinit var tvAction: AppCompatTextView
    lateinit var imgClose: AppCompatImageView
    /**
     * Once a low rating is submitted this is true, so the next action tap only dismisses;
     * ViewClickDispatcher kind 0 reads and writes it too.
     */
    var ratingSubmitted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener(NonDraggableSheetListener())
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_rating, container, false).apply {
            imgEmoji = findViewById(R.id.imgEmoji)
            tvTitle = findViewById(R.id.tvTitle)
            tvMessage = findViewById(R.id.tvMessage)
            tvForUs = findViewById(R.id.tvForUs)
            ratingBar = findViewById(R.id.scaleRatingBar)
            tvAction = findViewById(R.id.tvAction)
            imgClose = findViewById(R.id.imgClose)
            
            // If the label lookup throws, the title is formatted with a null argument instead of
            // the app name.
            var context = try { requireActivity().packageManager.getApplicationLabel(requireActivity().applicationInfo).toString() }
            catch (e: Exception) { e.printStackTrace(); null }
            tvTitle.text = getString(R.string.rating_us_title, context)

            // This keeps the button text in line with the tap threshold below: for example 3.5
            // shows the send text, while 4.0 shows the positive text.
            ratingBar.setOnRatingChangeListener(BaseRatingBar.BaseOnRatingChangeListener { _, rating, _ ->
                tvAction.text = getString(if (rating < 4.0f) R.string.send else R.string.rating_us_positive)
            })
            imgClose.setOnClickListener { dismiss() }
            tvAction.setOnClickListener {
                if (ratingSubmitted) {
                    dismiss()
                } else if (ratingBar.rating >= 4f) {
                    // The market scheme needs an app that handles it; if none does, startActivity
                    // throws, the exception is only printed, and the sheet still dismisses.
                    val uri: Uri = Uri.parse("market://details?id=" + requireActivity().packageName)
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        startActivity(goToMarket)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    dismiss()
                } else {
                    ratingSubmitted = true
                    tvForUs.visibility = View.INVISIBLE
                    ratingBar.visibility = View.INVISIBLE
                    imgEmoji.setImageResource(R.drawable.ic_rating_sent)
                    tvAction.text = getString(R.string.ok)
                    tvTitle.text = resources.getString(R.string.rating_us_thank_you)
                    tvMessage.text = resources.getString(R.string.rating_us_sub_positive)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If either the dialog or its window is null, the transparent background and bottom
        // gravity are skipped.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes?.gravity = Gravity.BOTTOM
        }
    }
}
