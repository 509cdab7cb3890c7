/*
 * Carries two Integer values and the reader activity into a deferred call, so the call runs later
 * with the values fixed at construction. Mode 0 calls updateReadProgress and any other mode calls
 * saveReadProgress, with the same two arguments in the same order.
 */
package com.brivalor.reader.ui.activity;

public final class MangaReaderIntegerRunnable implements Runnable {
    public final int mode;
    public final MangaReaderActivity activity;
    public final Integer first;
    public final Integer second;

    public MangaReaderIntegerRunnable(MangaReaderActivity mangaReaderActivity, Integer first, Integer second, int mode) {
        this.mode = mode;
        this.activity = mangaReaderActivity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MangaReaderActivity.updateReadProgress(this.activity, this.first, this.second);
                return;
            default:
                MangaReaderActivity.saveReadProgress(this.activity, this.first, this.second);
                return;
        }
    }
}
