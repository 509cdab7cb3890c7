package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.StandInGdt;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the GDT SDK's splash ad: fetchAdOnly fills at once; a shown ad is a labelled
 * placeholder that reports a tap as a click and dismisses itself after three seconds.
 */
public class SplashAD {
    static final long SHOW_MILLIS = 3000;
    private final String posId;
    private final SplashADListener listener;
    private boolean loaded;
    private boolean shown;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Posts onADLoaded, or "no fill" when a test has set StandInGdt.failLoads. */
    public void fetchAdOnly() {
        if (StandInGdt.failLoads) {
            StandInGdt.MAIN.post(() -> listener.onNoAD(new AdError(5004, "no fill")));
            return;
        }
        StandInGdt.MAIN.post(() -> {
            loaded = true;
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000);
        });
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public void showAd(ViewGroup container) {
        if (!isValid()) {
            return;
        }
        shown = true;
        TextView label = StandInGdt.placeholder(container.getContext(), "GDT " + posId);
        label.setOnClickListener(v -> listener.onADClicked());
        container.removeAllViews();
        container.addView(label, new ViewGroup.LayoutParams(-1, -1));
        StandInGdt.MAIN.post(listener::onADPresent);
        StandInGdt.MAIN.postDelayed(() -> {
            container.removeView(label);
            listener.onADDismissed();
        }, SHOW_MILLIS);
    }

    public void showFullScreenAd(ViewGroup container) {
        showAd(container);
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public Map<String, Object> getExtraInfo() {
        return Collections.singletonMap("pos_id", posId);
    }
}
