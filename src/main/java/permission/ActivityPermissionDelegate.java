/*
 * Permission delegate for a plain platform Activity host. Rationale checks and requests go through
 * ActivityCompat, and the rationale is shown as a RationaleDialogFragment on the platform fragment
 * manager.
 */
package permission;

import pub.devrel.easypermissions.RationaleDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

public final class ActivityPermissionDelegate extends PermissionDelegate {

    public ActivityPermissionDelegate(Object o) {
        super(o);
    }

    @Override
    public boolean shouldShowRationale(String perm) {
        // The host must be an Activity, or the casts in this class throw ClassCastException.
        return ActivityCompat.shouldShowRequestPermissionRationale((Activity) getHost(), perm);
    }

    @Override
    public void requestPermissionsNow(int requestCode, String... perms) {
        ActivityCompat.requestPermissions((Activity) getHost(), perms, requestCode);
    }

    @Override
    public Context getContext() {
        return (Context) getHost();
    }

    @Override
    public void showRationaleDialog(
            String rationaleMsg, String positiveButton, int theme, int requestCode, String... perms) {
        Activity activity = (Activity) getHost();
        final android.app.FragmentManager fragmentManager =
                activity.getFragmentManager();
        // If a rationale is displayed already, don't show another one.
        android.app.Fragment fragmentByTag =
                fragmentManager.findFragmentByTag("RationaleDialogFragment");
        // Only a RationaleDialogFragment counts; a different fragment under the same tag does not
        // block a new dialog.
        if (fragmentByTag instanceof RationaleDialogFragment) {
            return;
        }
        final RationaleDialogFragment rationaleDialogFragment =
                new RationaleDialogFragment();
        // Every value the dialog needs is carried in its arguments Bundle, which the platform
        // restores when the fragment is recreated.
        Bundle args = new Bundle();
        args.putString("positiveButton", positiveButton);
        args.putString("rationaleMsg", rationaleMsg);
        args.putInt("theme", theme);
        args.putInt("requestCode", requestCode);
        args.putStringArray("permissions", perms);
        rationaleDialogFragment.setArguments(args);
        // isStateSaved exists from API 26. Before that the dialog is always shown, but on newer
        // versions a host that has saved its state gets no dialog and no request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || !fragmentManager.isStateSaved()) {
            rationaleDialogFragment.show(fragmentManager, "RationaleDialogFragment");
        }
    }
}
