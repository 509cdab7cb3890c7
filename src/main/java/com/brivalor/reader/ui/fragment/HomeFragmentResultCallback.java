/*
 * Receives activity results for HomeFragment and forwards each one either as a QR-code
 * ActivityResult or as a camera permission flag, depending on the selector.
 */
package com.brivalor.reader.ui.fragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class HomeFragmentResultCallback implements ActivityResultCallback {

    public final int selector;

    public final HomeFragment fragment;

    public HomeFragmentResultCallback(HomeFragment homeFragment, int selector) {
        this.selector = selector;
        this.fragment = homeFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result is cast to the type each handler expects. Selector 0 must be registered for
        // an ActivityResult and any other selector for a Boolean, otherwise the cast throws
        // ClassCastException.
        switch (this.selector) {
            case 0:
                HomeFragment.onQrCodeResult(this.fragment, (ActivityResult) result);
                return;
            default:
                HomeFragment.onCameraPermissionResult(this.fragment, (Boolean) result);
                return;
        }
    }
}
