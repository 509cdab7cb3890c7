/*
 * Shows a cancelable dialog announcing a granted reward with promo text, a VIP button and a
 * continue button, centred at 84% of the screen width. It returns the shown dialog, or null when
 * the activity is finishing or destroyed. The VIP button dismisses the dialog and then runs
 * onVipClick. The continue button gets a listener built with code 1.
 */
package com.brivalor.reader.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import com.brivalor.reader.databinding.DialogRewardGrantedBinding
import android.view.View

object RewardGrantDialog {

    fun showOnActivity(
        activity: Activity,
        title: String,
        subtitle: String,
        promoTitle: String,
        promoDesc: String,
        vipButtonText: String,
        continueText: String,
        onVipClick: (() -> Unit)? = null
    ): Dialog? {
        if (activity.isFinishing || activity.isDestroyed) return null

        val binding = DialogRewardGrantedBinding.inflate(activity.layoutInflater)
        binding.title.text = title
        binding.subtitle.text = subtitle
        binding.promoTitle.text = promoTitle
        binding.promoDesc.text = promoDesc
        binding.vipButton.text = vipButtonText
        binding.continueRead.text = continueText

        val dialog = Dialog(activity).apply {
            // Back press or a touch outside closes the dialog without calling onVipClick.
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setContentView(binding.root)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes?.apply {
                    // For example, 1080 px × 0.84 = 907.2, truncated to 907 px.
                    width = (activity.resources.displayMetrics.widthPixels * 0.84f).toInt()
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER
                }
            }
        }

        binding.vipButton.setOnClickListener {
            // The dialog is dismissed before the callback runs.
            dialog.dismiss()
            onVipClick?.invoke()
        }
        binding.continueRead.setOnClickListener(RewardDialogClickListener(dialog, 1))

        dialog.show()
        return dialog
    }

    /**
     * Dismisses the given dialog; the view argument is not used.
     */
    @JvmStatic
    fun onContinueClicked(dialog: Dialog, view: View) = dialog.dismiss()
}
