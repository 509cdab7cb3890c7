/*
 * Routes a click on the QR code scan screen to QRCodeScanActivity, passing the stored activity and
 * the clicked view: mode 0 calls the navigation handler and any other mode calls the gallery
 * handler.
 */
package com.brivalor.reader.ui.activity;

import android.view.View;

public final class QRCodeClickListener implements View.OnClickListener {
    public final int mode;
    public final QRCodeScanActivity activity;

    public QRCodeClickListener(QRCodeScanActivity qrCodeScanActivity, int mode) {
        this.mode = mode;
        this.activity = qrCodeScanActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                QRCodeScanActivity.onNavigationClick(this.activity, view);
                break;
            default:
                QRCodeScanActivity.onGalleryClick(this.activity, view);
                break;
        }
    }
}
