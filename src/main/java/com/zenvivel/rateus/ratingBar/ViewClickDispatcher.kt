/*
 * Routes a click to a handler chosen by the integer kind given at construction, casting the
 * untyped target to the class that kind expects. Kind 0 repeats the rate-us action on a
 * RateUsDialog, kinds 4 to 13 pass the clicked view to static handlers on various screens and
 * dialogs, and every other value dismisses a PermissionPopup. A mismatch between kind and target
 * type shows up only at click time, as a ClassCastException.
 */
package com.zenvivel.rateus.ratingBar

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zenvivel.rateus.R
import com.brivalor.reader.MainActivity
import com.brivalor.reader.account.AccountManageActivity
import com.brivalor.reader.ui.activity.MangaActivity
import com.brivalor.reader.ui.activity.ReadHistoryActivity
import com.brivalor.reader.ui.activity.ScanResultActivity
import com.brivalor.reader.ui.activity.WebActivity
import com.brivalor.reader.ui.activity.WebBackCallback
import com.brivalor.reader.ui.dialog.BottomListDialog
import com.brivalor.reader.ui.dialog.MessageDialog
import com.brivalor.reader.ui.download.DownloadFragment
import com.brivalor.reader.ui.download.DownloadManagerFragment
import app.device.PermissionPopup

// Shared click listener; kind selects which target's action runs.
class ViewClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any kind outside 0 and 4–13, including negatives, reaches the else branch and dismisses
        // a PermissionPopup.
        when (kind) {
            // This is the same three-way branch as the action listener in
            // RateUsDialog.onCreateView, using that fragment's public fields, so a change to one
            // should be mirrored in the other; those fields must already be bound, which holds
            // once its view exists.
            0 -> {
                val fragment = target as RateUsDialog
                if (fragment.ratingSubmitted) {
                    fragment.dismiss()
                } else if (fragment.ratingBar.rating >= 4f) {


                    val uri: Uri = Uri.parse("market://details?id=" + fragment.requireActivity().packageName)
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        fragment.startActivity(goToMarket)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }


                    fragment.dismiss()
                } else {
                    fragment.tvForUs.visibility = View.INVISIBLE
                    fragment.ratingBar.visibility = View.INVISIBLE
                    fragment.imgEmoji.setImageResource(R.drawable.ic_rating_sent)
                    fragment.tvAction.text = fragment.getString(R.string.ok)
                    fragment.tvTitle.text = fragment.resources.getString(R.string.rating_us_thank_you)
                    fragment.tvMessage.text = fragment.resources.getString(R.string.rating_us_sub_positive)
                    // Here the flag is set after the views change, whereas RateUsDialog sets it
                    // first; within a single click the order has no visible effect.
                    fragment.ratingSubmitted = true
                }
            }
            4 -> MainActivity.onInitAdvClick(target as MainActivity, v)
            5 -> AccountManageActivity.handleBackClick(target as AccountManageActivity, v)
            6 -> MangaActivity.onCloseClick(target as MangaActivity, v)
            7 -> ReadHistoryActivity.onBackClick(target as ReadHistoryActivity, v)
            8 -> ScanResultActivity.onBackClick(target as ScanResultActivity, v)
            // Unlike the other kinds, this target is cast to WebBackCallback rather than to the
            // activity class itself.
            9 -> WebActivity.onBackClick(target as WebBackCallback, v)
            10 -> BottomListDialog.cancelClick(target as BottomListDialog, v)
            11 -> MessageDialog.onConfirmClicked(target as MessageDialog, v)
            12 -> DownloadFragment.onDownloadClick(target as DownloadFragment, v)
            13 -> DownloadManagerFragment.onLocalMangaClick(target as DownloadManagerFragment, v)
            else -> (target as PermissionPopup).dismiss()
        }
    }
}
