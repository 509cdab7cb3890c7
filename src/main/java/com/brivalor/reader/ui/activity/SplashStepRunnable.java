/*
 * Runs one splash step when executed: mode 0 ticks the SpTwo countdown, mode 1 polls whether the
 * SDK is ready for the splash, and any other mode shows the splash or half splash.
 */
package com.brivalor.reader.ui.activity;

public final class SplashStepRunnable implements Runnable {
    public final int mode;
    public final SplashActivity activity;

    public SplashStepRunnable(SplashActivity splashActivity, int mode) {
        this.mode = mode;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SplashActivity.tickSpTwoCountdown(this.activity);
                break;
            case 1:
                SplashActivity.pollSdkReadyForSplash(this.activity);
                break;
            default:
                SplashActivity.showSplashOrHalfSplash(this.activity);
                break;
        }
    }
}
