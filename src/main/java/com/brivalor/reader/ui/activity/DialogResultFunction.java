/*
 * Adapts a dialog's single result to one of two static callbacks chosen by mode, forwarding a
 * stored target, a stored value and the dialog along with the result. Target and value are kept as
 * Object and the dialog as DialogFragment, so each branch casts them, and the types must match the
 * mode or the call throws ClassCastException.
 */
package com.brivalor.reader.ui.activity;

import androidx.fragment.app.DialogFragment;

import com.brivalor.reader.bean.SubscriptionWithRSSItems;
import com.brivalor.reader.ui.dialog.AddBookmarkDialog;
import com.brivalor.reader.ui.dialog.ParseDialog;
import com.brivalor.reader.ui.fragment.HomeSubscriptionFragment;

import kotlin.jvm.functions.Function1;

public final class DialogResultFunction implements Function1 {
    public final int mode;
    public final Object target;
    public final Object value;
    public final DialogFragment dialog;

    public DialogResultFunction(Object target, Object value, DialogFragment dialog, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.mode) {
            case 0:
                return WebActivity.onBookmarkNameEntered((WebActivity) this.target, (String) this.value, (AddBookmarkDialog) this.dialog, (String) result);
            // Every mode other than 0 takes this branch and expects an Integer result.
            default:
                return HomeSubscriptionFragment.saveParsedSubscription((HomeSubscriptionFragment) this.target, (SubscriptionWithRSSItems) this.value, (ParseDialog) this.dialog, (Integer) result);
        }
    }
}
