package com.qq.e.comm;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Part of the stand-in for the GDT ad SDK (com.qq.e), which is not served: every request fills at
 * once with a placeholder ad, and callbacks come on the main thread, as the SDK's do.
 */
public final class StandInGdt {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Set by a test's own call: loads answer "no fill" through the listeners' onNoAD/onError. */
    public static volatile boolean failLoads;

    private StandInGdt() {}

    /** The placeholder that a shown ad is: its label, white on slate. */
    public static TextView placeholder(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF455A64);
        return view;
    }
}
