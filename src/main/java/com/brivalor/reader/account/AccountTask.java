/*
 * Packages one of two static AccountViewModel callbacks as a Runnable. Kind 0 runs onUserMissing;
 * every other value, negatives included, runs onUnregistered. Both receive the activity and view
 * model captured at construction.
 */
package com.brivalor.reader.account;

import android.app.Activity;

public final class AccountTask implements Runnable {
    public final int kind;
    public final Activity activity;
    public final AccountViewModel viewModel;

    public AccountTask(Activity activity, AccountViewModel accountViewModel, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.viewModel = accountViewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AccountViewModel.onUserMissing(this.activity, this.viewModel);
                return;
            default:
                AccountViewModel.onUnregistered(this.activity, this.viewModel);
                return;
        }
    }
}
