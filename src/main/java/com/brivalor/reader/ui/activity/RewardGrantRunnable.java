/*
 * Defers a reward step for the reader activity together with a RewardGrantPolicy captured at
 * construction. When run, mode 0 grants the reward through MangaReaderActivity and any other mode
 * shows the reward dialog through RewardVideoCallbacks.Companion, both receiving the same activity
 * and policy.
 */
package com.brivalor.reader.ui.activity;

public final class RewardGrantRunnable implements Runnable {
    public final int mode;
    public final MangaReaderActivity activity;
    public final MangaReaderActivity.RewardGrantPolicy policy;

    public RewardGrantRunnable(MangaReaderActivity mangaReaderActivity, MangaReaderActivity.RewardGrantPolicy rewardGrantPolicy, int mode) {
        this.mode = mode;
        this.activity = mangaReaderActivity;
        this.policy = rewardGrantPolicy;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MangaReaderActivity.grantReward(this.activity, this.policy);
                return;
            default:
                RewardVideoCallbacks.Companion.showRewardDialog(this.activity, this.policy);
                return;
        }
    }
}
