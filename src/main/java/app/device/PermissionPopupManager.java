/*
 * Lazily created singleton holding at most one permission popup reference, with helpers to dismiss
 * it or report whether it is visible; both treat a null popup as not showing.
 */
package app.device;

import android.widget.PopupWindow;

public final class PermissionPopupManager {
    public static PermissionPopupManager instance;
    public PermissionPopup permissionPopWin;

    public static PermissionPopupManager getInstance() {
        if (instance == null) {
            instance = new PermissionPopupManager();
        }
        return instance;
    }

    public void dismissPermissionPopWin() {
        PopupWindow popWin = this.permissionPopWin;
        if (popWin != null && popWin.isShowing()) {
            this.permissionPopWin.dismiss();
        }

    }

    public boolean isShowPermissionAlertPopWin() {
        return this.permissionPopWin != null ? this.permissionPopWin.isShowing() : false;
    }
}
