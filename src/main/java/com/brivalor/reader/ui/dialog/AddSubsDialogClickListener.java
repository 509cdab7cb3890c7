/*
 * Forwards clicks to AddSubsDialog's close or subscribe handler, picked by the selector and dialog
 * fixed in the constructor.
 */
package com.brivalor.reader.ui.dialog;

import android.view.View;

public final class AddSubsDialogClickListener implements View.OnClickListener {

    public final int selector;

    public final AddSubsDialog dialog;

    public AddSubsDialogClickListener(AddSubsDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 means close. Every other selector value, including 1 or a negative, subscribes.
        switch (this.selector) {
            case 0:
                AddSubsDialog.closeClick(this.dialog, view);
                return;
            default:
                AddSubsDialog.subscribeClick(this.dialog, view);
                return;
        }
    }
}
