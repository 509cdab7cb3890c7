/*
 * Delegate for an AppCompatActivity host: permission calls go through ActivityCompat, and the
 * support fragment manager comes from the activity itself.
 */
package permission;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

public final class AppCompatPermissionDelegate extends SupportPermissionDelegate {

    public AppCompatPermissionDelegate(Object o) {
        super(o);
    }

    @Override
    public boolean shouldShowRationale(String perm) {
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
    public FragmentManager getSupportFragmentManager() {
        // The host must be an AppCompatActivity here, although the other methods only need an
        // Activity; any other host fails with ClassCastException.
        return ((AppCompatActivity) getHost()).getSupportFragmentManager();
    }
}
