/*
 * Runs one of three preload steps for the reader activity when executed: mode 0 the interstitial,
 * mode 1 the reward video, and any other mode the background preload through
 * InterstitialAdCallbacks.Companion. It carries no state beyond the activity and the mode.
 */
package com.brivalor.reader.ui.activity;

public final class MangaReaderStartRunnable implements Runnable {
    public final int mode;
    public final MangaReaderActivity activity;

    public MangaReaderStartRunnable(MangaReaderActivity mangaReaderActivity, int mode) {
        this.mode = mode;
        this.activity = mangaReaderActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MangaReaderActivity.preloadInterstitial(this.activity);
                return;
            case 1:
                MangaReaderActivity.preloadRewardVideo(this.activity);
                return;
            default:
                InterstitialAdCallbacks.Companion.preloadBackground(this.activity);
                return;
        }
    }
}
