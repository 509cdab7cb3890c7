/*
 * Same two choices; PrivacyDialog implements this and forwards them to its DialogCallback.
 */
package privacy;

public interface DialogResultListener {
    public void onOkClick();

    public void onUnOKClick();
}
