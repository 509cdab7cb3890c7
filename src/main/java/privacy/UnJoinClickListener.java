/*
 * Click listener for UnJoinDialog. Action 0 dismisses the dialog and reports OK; any other value
 * dismisses it, reports not-OK and then ends the process. The dialog's listener must be a
 * PrivacyDialog, or the cast throws ClassCastException.
 */
package privacy;

import android.view.View;

import com.zenvivel.dtcommon.privacy.UnJoinDialog;

final public class UnJoinClickListener implements View.OnClickListener {
    public final UnJoinDialog dialog;
    public final int action;

    public UnJoinClickListener(UnJoinDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                UnJoinDialog unJoinDialog = dialog;
                unJoinDialog.dialogDismiss();
                DialogResultListener resultListener = unJoinDialog.listener;
                if (resultListener != null) {
                    ((PrivacyDialog) resultListener).onOkClick();
                }
                return;
            }
            default: {
                UnJoinDialog unJoinDialog = dialog;
                unJoinDialog.dialogDismiss();
                DialogResultListener resultListener = unJoinDialog.listener;
                if (resultListener != null) {
                    ((PrivacyDialog) resultListener).onUnOKClick();
                }
                // exit(0) stops the VM as soon as the callback returns, so the callback must
                // finish its work synchronously.
                System.exit(0);
                return;
            }
        }
    }
}
