package com.brivalor.reader.ui.fragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Each selector pairs with a different launcher contract. 0 expects an ActivityResult and others a
 * Boolean. A mismatched registration throws ClassCastException at the cast.
 */
public final class HomeFragmentResultCallback implements ActivityResultCallback {

    public final int selector;

    public final HomeFragment fragment;

    public HomeFragmentResultCallback(HomeFragment homeFragment, int i) {
        this.selector = i;
        this.fragment = homeFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.selector) {
            case 0:
                HomeFragment.onQrCodeResult(this.fragment, (ActivityResult) obj);
                return;
            default:
                HomeFragment.onCameraPermissionResult(this.fragment, (Boolean) obj);
                return;
        }
    }
}
