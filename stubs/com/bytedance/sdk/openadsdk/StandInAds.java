package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Part of the stand-in for the GroMore/Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not
 * served: every request fills at once with a placeholder ad, and videos play through to the end
 * as soon as they are shown. Callbacks come on the main thread, as the SDK's do.
 */
final class StandInAds {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** How long a placeholder splash ad stays before it closes itself. */
    static final long SPLASH_MILLIS = 3000;
    /** Set through TTAdSdk.standInFailLoads by a test: loads answer "no fill". */
    static volatile boolean failLoads;

    private StandInAds() {}

    static TextView placeholder(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF607D8B);
        view.setMinHeight(160);
        return view;
    }
}
