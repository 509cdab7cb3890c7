/*
 * Shows a non-cancelable dialog whose action button label counts down whole seconds, then closes
 * the dialog when time runs out. A CountDownTimer refreshes the label through buttonTextProvider
 * on each tick and dismisses the dialog in onFinish. The dismiss listener cancels the timer and
 * runs onDismiss, so closing by button or by timeout goes through the same path. The dialog is
 * shown before the timer starts.
 */
package com.brivalor.reader.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.Gravity
import android.view.ViewGroup
import com.brivalor.reader.databinding.DialogRewardCountdownBinding
import android.view.View

object RewardCountdownDialog {

    fun showOnActivity(
        activity: Activity,
        title: String,
        message: String,
        buttonTextProvider: (Int) -> String,
        seconds: Int,
        onDismiss: (() -> Unit)? = null
    ): Dialog? {
        // Returns null without showing anything, and without calling onDismiss, when the activity
        // is going away or seconds is zero or negative.
        if (activity.isFinishing || activity.isDestroyed || seconds <= 0) return null

        val binding = DialogRewardCountdownBinding.inflate(activity.layoutInflater)
        binding.title.text = title
        binding.message.text = message

        val dialog = Dialog(activity).apply {
            // Back press and outside touches are disabled, so only the button or the timer can
            // close it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setContentView(binding.root)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes?.apply {
                    width = (activity.resources.displayMetrics.widthPixels * 0.7777).toInt()
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER
                }
            }
        }

        // Sets the full count before the first tick arrives.
        binding.actionButton.text = buttonTextProvider(seconds)

        // For example, seconds = 5 runs for 5000 ms with a tick every 1000 ms.
        val timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            private var remaining = seconds

            override fun onTick(millisUntilFinished: Long) {
                // The count is never shown at 0. The label keeps the last positive value until
                // onFinish dismisses. Whole seconds left, rounded up, so the first tick keeps the
                // full count and a late tick does not drift.
                remaining = ((millisUntilFinished + 999) / 1000).toInt()
                // For example, millisUntilFinished = 3998 gives (3998 + 999) / 1000 = 4.
                if (remaining > 0) {
                    binding.actionButton.text = buttonTextProvider(remaining)
                }
            }

            override fun onFinish() {
                // Skips the dismiss if the dialog is already closed.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }

        // Cancelling here stops any further ticks from writing to the button after an early close.
        dialog.setOnDismissListener {
            timer.cancel()
            onDismiss?.invoke()
        }

        binding.actionButton.setOnClickListener(RewardDialogClickListener(dialog, 0))
        dialog.show()
        timer.start()

        return dialog
    }

    @JvmStatic
    fun dismissIfShowing(dialog: Dialog, view: View) {
        if (dialog.isShowing) dialog.dismiss()
    }
}
