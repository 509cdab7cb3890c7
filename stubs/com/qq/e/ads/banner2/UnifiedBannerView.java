package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.StandInGdt;
import com.qq.e.comm.util.AdError;

/** Stand-in for the GDT SDK's banner view: a load fills it with a labelled placeholder. */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /** Posts onADReceive, or "no fill" when a test has set StandInGdt.failLoads. */
    public void loadAD() {
        if (StandInGdt.failLoads) {
            StandInGdt.MAIN.post(() -> listener.onNoAD(new AdError(5004, "no fill")));
            return;
        }
        removeAllViews();
        addView(StandInGdt.placeholder(getContext(), "GDT " + posId));
        StandInGdt.MAIN.post(listener::onADReceive);
    }

    public void setRefresh(int seconds) {
    }
}
