/*
 * Handles taps on the splash screen's text spans: mode 0 opens the agreement page and any other
 * mode opens the privacy page, each through a static SplashActivity method that takes the stored
 * activity.
 */
package com.brivalor.reader.ui.activity;

import privacy.SpanClickListener;

public final class SplashActionListener implements SpanClickListener {
    public final int mode;
    public final SplashActivity activity;

    public SplashActionListener(SplashActivity splashActivity, int mode) {
        this.mode = mode;
        this.activity = splashActivity;
    }

    @Override
    public final void onClick() {
        switch (this.mode) {
            case 0:
                SplashActivity.openAgreementPage(this.activity);
                return;
            default:
                SplashActivity.openPrivacyPage(this.activity);
                return;
        }
    }
}
