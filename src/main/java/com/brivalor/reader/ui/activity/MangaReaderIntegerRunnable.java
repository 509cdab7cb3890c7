package com.brivalor.reader.ui.activity;

public final class MangaReaderIntegerRunnable implements Runnable {
    public final int mode;
    public final MangaReaderActivity activity;
    /**
     * Both values are boxed and passed through unchanged, so either may be null when the task
     * runs.
     */
    public final Integer first;
    public final Integer second;

    public MangaReaderIntegerRunnable(MangaReaderActivity mangaReaderActivity, Integer num, Integer num2, int mode) {
        this.mode = mode;
        this.activity = mangaReaderActivity;
        this.first = num;
        this.second = num2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Mode 0 updates the shown progress; every other mode saves it.
            case 0:
                Integer num = this.second;
                MangaReaderActivity.updateReadProgress(this.activity, this.first, num);
                return;
            default:
                Integer num2 = this.second;
                MangaReaderActivity.saveReadProgress(this.activity, this.first, num2);
                return;
        }
    }
}
