package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the ad SDK's loader: each load fills with a placeholder ad. */
public final class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        if (StandInAds.failLoads) {
            StandInAds.MAIN.post(() -> listener.onError(-1, "no fill"));
            return;
        }
        List<TTFeedAd> ads = new ArrayList<>();
        ads.add(new TTFeedAd(context));
        StandInAds.MAIN.post(() -> listener.onFeedAdLoad(ads));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (StandInAds.failLoads) {
            StandInAds.MAIN.post(() -> listener.onError(-1, "no fill"));
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>(Collections.singletonList(new TTNativeExpressAd(context)));
        StandInAds.MAIN.post(() -> listener.onNativeExpressAdLoad(ads));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (StandInAds.failLoads) {
            StandInAds.MAIN.post(() -> listener.onError(-1, "no fill"));
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        // Load and both cached callbacks arrive together in one post; the SDK reports caching once
        // the video has downloaded.
        StandInAds.MAIN.post(() -> {
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (StandInAds.failLoads) {
            StandInAds.MAIN.post(() -> listener.onError(-1, "no fill"));
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd();
        StandInAds.MAIN.post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
        if (StandInAds.failLoads) {
            StandInAds.MAIN.post(() -> listener.onSplashLoadFail(new CSJAdError(-1, "no fill")));
            return;
        }
        CSJSplashAd ad = new CSJSplashAd();
        StandInAds.MAIN.post(() -> {
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }
}
