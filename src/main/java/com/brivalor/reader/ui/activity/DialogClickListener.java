/*
 * Sends a click to one of five static cancel or dismiss handlers, chosen by the mode fixed at
 * construction, and passes along the stored AlertDialog and the clicked view. The listener keeps
 * no state beyond these two final fields, so each instance is bound to one dialog and one handler.
 */
package com.brivalor.reader.ui.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brivalor.reader.ui.fragment.CollectFragment;
import com.brivalor.reader.ui.fragment.HomeReadHistoryFragment;
import com.brivalor.reader.ui.fragment.HomeSubscriptionFragment;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    public DialogClickListener(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LocalMangaActivity.onDeleteCancelled(this.dialog, view);
                break;
            case 1:
                CollectFragment.onDeleteDialogCancelClick(this.dialog, view);
                break;
            case 2:
                HomeReadHistoryFragment.dismissDeleteDialog(this.dialog, view);
                break;
            case 3:
                HomeSubscriptionFragment.onEditTitleCancelled(this.dialog, view);
                break;
            // Mode 4 and any value outside 0 to 3 end up here, so an out-of-range mode calls the
            // subscription delete cancel handler rather than failing.
            default:
                HomeSubscriptionFragment.onDeleteCancelled(this.dialog, view);
                break;
        }
    }
}
