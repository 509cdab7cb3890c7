/*
 * Builds an alert dialog from the unjoin layout, centers it at wrap-content size and shows it as
 * soon as the object is constructed. Its two text buttons get UnJoinClickListener instances with
 * codes 0 and 1 and a reference back to this object. Touches outside the dialog do not cancel it.
 */
package com.zenvivel.dtcommon.privacy;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenvivel.dtcommon.R;

import privacy.DialogResultListener;
import privacy.UnJoinClickListener;

public class UnJoinDialog {
    public AlertDialog dialog = null;
    public DialogResultListener listener = null;

    public UnJoinDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_unjoin, null, false);

        TextView yesButton = contentView.findViewById(R.id.tv_un_join_yes);
        TextView noButton = contentView.findViewById(R.id.tv_un_join_no);

        yesButton.setOnClickListener(new UnJoinClickListener(this, 0));
        noButton.setOnClickListener(new UnJoinClickListener(this, 1));

        dialog = builder.setView(contentView).create();
        dialog.setCanceledOnTouchOutside(false);

        // The window attributes are changed after create() and before show(), so the size and
        // gravity are already set when the dialog appears.
        Window localWindow = dialog.getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        localLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        localLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        localLayoutParams.gravity = Gravity.CENTER;
        localWindow.setAttributes(localLayoutParams);

        dialog.show();
    }

    /**
     * Dismisses the dialog only while it is showing and then drops the reference, so calls after
     * that do nothing.
     */
    public void dialogDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
