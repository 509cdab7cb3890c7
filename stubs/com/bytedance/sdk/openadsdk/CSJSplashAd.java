/*
 * Closes by timer alone and never reports clicks, unlike the SDK's splash, which answers taps and
 * skip.
 */
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

/** Stand-in for the ad SDK's splash ad: a placeholder shown for a few seconds. */
public final class CSJSplashAd {
    private SplashAdListener listener;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        container.addView(StandInAds.placeholder(container.getContext(), "广告"),
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StandInAds.MAIN.post(() -> {
            if (listener != null) listener.onSplashAdShow(this);
        });
        StandInAds.MAIN.postDelayed(() -> {
            if (listener != null) listener.onSplashAdClose(this, 1);
        }, StandInAds.SPLASH_MILLIS);
    }
}
