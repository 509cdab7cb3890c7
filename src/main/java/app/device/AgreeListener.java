/*
 * Single-method callback that PermissionPopup invokes when its title view is clicked.
 */
package app.device;

public interface AgreeListener {
    void onClickAgree();
}
