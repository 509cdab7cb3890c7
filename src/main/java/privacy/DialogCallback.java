/*
 * Callback for the OK and not-OK choices, fed by PrivacyDialog and FinishClickListener.
 */
package privacy;

public interface DialogCallback {
    public void onOkClick();

    public void onUnOKClick();
}
