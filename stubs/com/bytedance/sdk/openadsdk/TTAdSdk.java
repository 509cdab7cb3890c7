package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo;

import java.util.List;

/**
 * Stand-in for the GroMore/Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served. It is
 * ready once initialised and started; its loaders fill every request with a placeholder ad.
 */
public final class TTAdSdk {
    private static volatile boolean ready;

    private TTAdSdk() {}

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        ready = true;
        StandInAds.MAIN.post(callback::success);
    }

    /**
     * Makes every later load fail with "no fill", or fill again. Only a test's own call sets this;
     * the app never does.
     */
    public static void standInFailLoads(boolean fail) {
        StandInAds.failLoads = fail;
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public static MediationManagerHolder getMediationManager() {
        return new MediationManagerHolder();
    }

    /** Creates the loaders of ads. */
    public static final class TTAdManager {
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative(context);
        }
    }

    /** Preloading has nothing to do: every request fills at once. */
    public static final class MediationManagerHolder {
        public void preload(Activity activity, List<MediationPreloadRequestInfo> requests, int parallelCount, int intervalSeconds) {
        }
    }
}
