package com.brivalor.reader.account;

import android.app.Activity;

/**
 * Runnable that binds one activity to its AccountViewModel. Kind 0 runs the requestUserInfo
 * callback, and any other kind runs the unRegisterUserInfo callback. Both callbacks get the same
 * pair.
 */
public final class AccountTask implements Runnable {
    public final int kind;
    public final Activity activity;
    public final AccountViewModel viewModel;

    public AccountTask(Activity activity, AccountViewModel accountViewModel, int i) {
        this.kind = i;
        this.activity = activity;
        this.viewModel = accountViewModel;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Activity activity = this.activity;
        AccountViewModel accountViewModel = this.viewModel;
        switch (i) {
            case 0:
                AccountViewModel.onUserMissing(activity, accountViewModel);
                return;
            default:
                AccountViewModel.onUnregistered(activity, accountViewModel);
                return;
        }
    }
}
