/*
 * Single click listener whose integer action picks how to close the target. Codes 0, 2 and 3, and
 * any other value, finish an activity, while 1 dismisses a PrivacyDialog and reports OK to its
 * callback. The target's type must match the action, or the cast in onClick throws
 * ClassCastException.
 */
package privacy;

import android.view.View;

import com.zenvivel.dtcommon.privacy.AgreementActivity;
import com.zenvivel.dtcommon.privacy.ICPActivity;
import com.zenvivel.dtcommon.privacy.PrivacyPolicyActivity;
import com.zenvivel.dtcommon.privacy.WebViewActivity;

final public class FinishClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public FinishClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                AgreementActivity agreementActivity = (AgreementActivity)this.target;
                agreementActivity.finish();
                break;
            }
            case 1: {
                PrivacyDialog dialog = (PrivacyDialog)this.target;
                // Dismissing first means the dialog is gone before the callback runs;
                // dialogDismiss does nothing if the dialog is not showing.
                dialog.dialogDismiss();
                DialogCallback callback = dialog.listener;
                if (callback != null) {
                    callback.onOkClick();
                }
                break;
            }
            case 2: {
                ICPActivity icpActivity = (ICPActivity)this.target;
                icpActivity.finish();
                break;
            }
            case 3: {
                PrivacyPolicyActivity privacyPolicyActivity = (PrivacyPolicyActivity)this.target;
                privacyPolicyActivity.finish();
                break;
            }
            // Any action outside 0 to 3, e.g. 4, treats the target as a WebViewActivity.
            default: {
                WebViewActivity webViewActivity = (WebViewActivity)this.target;
                webViewActivity.finish();
            }
        }

    }
}
