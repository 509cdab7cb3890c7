/*
 * Routes a view click to one of three static AddBookmarkDialog click handlers, chosen by the int
 * selector fixed at construction, so the same class serves each button with a different selector.
 */
package com.brivalor.reader.ui.dialog;

import android.view.View;

public final class AddBookmarkDialogClickListener implements View.OnClickListener {

    public final int selector;

    public final AddBookmarkDialog dialog;

    public AddBookmarkDialogClickListener(AddBookmarkDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 clears and 1 cancels. Any other value, negatives included, confirms, so an
        // unexpected selector acts as confirm.
        switch (this.selector) {
            case 0:
                AddBookmarkDialog.clearClick(this.dialog, view);
                return;
            case 1:
                AddBookmarkDialog.cancelClick(this.dialog, view);
                return;
            default:
                AddBookmarkDialog.confirmClick(this.dialog, view);
                return;
        }
    }
}
