/*
 * Wraps an AlertDialog built from dialogBuilder and contentView, which callers must set before
 * show(). The dialog fills the window, and neither back nor an outside touch closes it, so only
 * code such as FinishClickListener or UnJoinClickListener closes it, through dialogDismiss. Button
 * results reach the optional DialogCallback through onOkClick and onUnOKClick.
 */
package privacy;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public final class PrivacyDialog implements DialogResultListener{
    public DialogCallback listener = null;
    public AlertDialog dialog;
    public AlertDialog.Builder dialogBuilder;
    public View contentView;
    public PolicySpan primarySpan;
    public PolicySpan secondarySpan;

    public PrivacyDialog() {}

    public void dialogDismiss() {
        // A dialog that exists but is not showing keeps its reference; a later show() replaces it
        // anyway.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }

    }

    @Override
    public void onOkClick() {
        DialogCallback callback = listener;
        if (callback != null) {
            callback.onOkClick();
        }

    }

    @Override
    public void onUnOKClick() {
        DialogCallback callback = listener;
        if (callback != null) {
            callback.onUnOKClick();
        }

    }

    public void show() {
        WindowManager.LayoutParams params;
        this.dialog = dialogBuilder.setView(contentView).create();
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setCancelable(false);
        params = this.dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        this.dialog.getWindow().setAttributes(params);
        this.dialog.show();
    }
}
