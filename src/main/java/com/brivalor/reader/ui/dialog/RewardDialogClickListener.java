/*
 * Dispatches clicks for two different dialog types through one listener: selector 0 calls
 * RewardCountdownDialog's dismiss helper, and any other value calls RewardGrantDialog's continue
 * handler.
 */
package com.brivalor.reader.ui.dialog;

import android.app.Dialog;
import android.view.View;

public final class RewardDialogClickListener implements View.OnClickListener {

    public final int selector;

    /**
     * Held as the plain Dialog type because the same field serves both dialog classes. The static
     * handlers receive it unchanged.
     */
    public final Dialog dialog;

    public RewardDialogClickListener(Dialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                RewardCountdownDialog.dismissIfShowing(this.dialog, view);
                return;
            default:
                RewardGrantDialog.onContinueClicked(this.dialog, view);
                return;
        }
    }
}
