package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.StandInGdt;
import com.qq.e.comm.util.AdError;

/** Stand-in for the GDT SDK's reward video: a load fills at once and reports the video cached. */
public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this(context, posId, listener, volumeOn);
    }

    /** The stand-in has no reward server to pass the options to. */
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    /** Posts onADLoad and onVideoCached, or "no fill" when a test has set StandInGdt.failLoads. */
    public void loadAD() {
        if (StandInGdt.failLoads) {
            StandInGdt.MAIN.post(() -> listener.onError(new AdError(5004, "no fill")));
            return;
        }
        StandInGdt.MAIN.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }
}
