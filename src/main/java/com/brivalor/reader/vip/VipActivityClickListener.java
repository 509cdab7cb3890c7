/*
 * Forwards clicks on the VIP screen to VipActivity's back, activate, agreement or privacy handler,
 * chosen by the selector stored alongside the activity.
 */
package com.brivalor.reader.vip;

import android.view.View;

public final class VipActivityClickListener implements View.OnClickListener {

    public final int selector;

    public final VipActivity activity;

    public VipActivityClickListener(VipActivity vipActivity, int selector) {
        this.selector = selector;
        this.activity = vipActivity;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 goes back, 1 activates and 2 calls the agreement handler. Three or any other
        // value calls the privacy handler, and each handler gets the clicked view as Android
        // passed it.
        switch (this.selector) {
            case 0:
                VipActivity.onBackClicked(this.activity, view);
                return;
            case 1:
                VipActivity.onActivateClicked(this.activity, view);
                return;
            case 2:
                VipActivity.onAgreementClicked(this.activity, view);
                return;
            default:
                VipActivity.onPrivacyClicked(this.activity, view);
                return;
        }
    }
}
