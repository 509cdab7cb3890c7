package com.brivalor.reader;

/**
 * Runnable keyed by kind. Kind 0 runs runOtherAdvDelayedTask; every other value, negatives
 * included, runs runOnActivity. Both get the stored activity.
 */
public final class MainActivityTask implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public MainActivityTask(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                MainActivity.runOtherAdvDelayedTask(mainActivity);
                return;
            default:
                MainActivity.runOnActivity(mainActivity);
                return;
        }
    }
}
