/*
 * Forwards a click on the download screen to one of two static DownloadActivity handlers, passing
 * the stored activity and the clicked view: mode 0 picks the navigation handler and any other
 * value picks the VIP handler.
 */
package com.brivalor.reader.ui.activity;

import android.view.View;

public final class DownloadClickListener implements View.OnClickListener {
    public final int mode;
    public final DownloadActivity activity;

    public DownloadClickListener(DownloadActivity downloadActivity, int mode) {
        this.mode = mode;
        this.activity = downloadActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DownloadActivity.onNavigationClick(this.activity, view);
                break;
            default:
                DownloadActivity.onVipClick(this.activity, view);
                break;
        }
    }
}
