package com.brivalor.reader.account;

import android.view.View;

/**
 * Click listener for LoginWXActivity. Kind 0 forwards to onBackClicked and any other kind to
 * onLoginClicked, each with the clicked view.
 */
public final class LoginWXClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginWXActivity activity;

    public LoginWXClickListener(LoginWXActivity loginWXActivity, int kind) {
        this.kind = kind;
        this.activity = loginWXActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LoginWXActivity.onBackClicked(this.activity, view);
                return;
            default:
                LoginWXActivity.onLoginClicked(this.activity, view);
                return;
        }
    }
}
