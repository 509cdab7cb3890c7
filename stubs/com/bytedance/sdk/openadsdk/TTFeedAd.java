package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

/** Stand-in for the ad SDK's feed ad: a template-rendered placeholder view. */
public final class TTFeedAd {
    private final Context context;
    private MediationExpressRenderListener renderListener;
    private View adView;

    TTFeedAd(Context context) {
        this.context = context;
    }

    /** 3 is the large-image mode. */
    public int getImageMode() { return 3; }
    public String getTitle() { return "广告"; }
    public String getDescription() { return "广告"; }
    public MediationManager getMediationManager() { return new MediationManager(true); }
    public View getAdView() { return adView; }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    /**
     * Rendering always succeeds here with a local placeholder, reported on the main thread,
     * whereas the SDK renders a fetched ad and may call onRenderFail.
     */
    public void render() {
        adView = StandInAds.placeholder(context, "广告");
        StandInAds.MAIN.post(() -> {
            if (renderListener != null) {
                renderListener.onRenderSuccess(adView, -1, -2, true);
                renderListener.onAdShow();
            }
        });
    }

    public void destroy() {
        adView = null;
    }
}
