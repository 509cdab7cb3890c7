package permission;

import androidx.fragment.app.FragmentManager;

import pub.devrel.easypermissions.RationaleDialogFragmentCompat;

/**
 * Delegate for androidx hosts: the rationale dialog goes through the host's support fragment
 * manager.
 */
public abstract class SupportPermissionDelegate extends PermissionDelegate {

    public SupportPermissionDelegate(Object host) {
        super(host);
    }

    public abstract FragmentManager getSupportFragmentManager();

    @Override
    public void showRationaleDialog(
            String rationaleMsg, String positiveButton, int theme, int requestCode, String... perms) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // If a rationale is displayed already, don't show another one.
        if (fragmentManager.findFragmentByTag(RationaleDialogFragmentCompat.TAG) instanceof RationaleDialogFragmentCompat) {
            return;
        }
        RationaleDialogFragmentCompat.newInstance(rationaleMsg, positiveButton, null, theme, requestCode, perms)
                .showAllowingStateLoss(fragmentManager, RationaleDialogFragmentCompat.TAG);
    }
}
