package com.brivalor.reader;

/**
 * Runnable keyed by kind. Kind 0 runs runOtherAdvDelayedTask; every other value, negatives
 * included, runs hideInitAdvLayout. Both get the stored activity.
 */
public final class MainActivityTask implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public MainActivityTask(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity.runOtherAdvDelayedTask(this.activity);
                return;
            default:
                MainActivity.hideInitAdvLayout(this.activity);
                return;
        }
    }
}
