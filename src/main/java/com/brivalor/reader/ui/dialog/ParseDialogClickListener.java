/*
 * Sends a click either to ParseDialog's close handler or to its subscribe handler, according to
 * the selector given with the dialog at construction.
 */
package com.brivalor.reader.ui.dialog;

import android.view.View;

public final class ParseDialogClickListener implements View.OnClickListener {

    public final int selector;

    public final ParseDialog dialog;

    public ParseDialogClickListener(ParseDialog parseDialog, int selector) {
        this.selector = selector;
        this.dialog = parseDialog;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 closes. Any other value subscribes, so two selector values reach both
        // handlers.
        switch (this.selector) {
            case 0:
                ParseDialog.onCloseClicked(this.dialog, view);
                return;
            default:
                ParseDialog.onSubscribeClicked(this.dialog, view);
                return;
        }
    }
}
