/*
 * Delegate for an AndroidX Fragment host that routes rationale checks and requests through the
 * fragment, so results come back to it.
 */
package permission;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentPermissionDelegate extends SupportPermissionDelegate {

    public FragmentPermissionDelegate(Object o) {
        super(o);
    }

    @Override
    public boolean shouldShowRationale(String perm) {
        return ((Fragment) getHost()).shouldShowRequestPermissionRationale(perm);
    }

    @Override
    public void requestPermissionsNow(int requestCode, String... perms) {
        ((Fragment) getHost()).requestPermissions(perms, requestCode);
    }

    @Override
    public Context getContext() {
        // getActivity returns null while the fragment is not attached, so the context can be null.
        return ((Fragment) getHost()).getActivity();
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // Uses the child manager, so fragments shown through it live inside this fragment.
        return ((Fragment) getHost()).getChildFragmentManager();
    }
}
