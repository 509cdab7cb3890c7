package com.qq.e.comm;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the stand-in for the GDT ad SDK (com.qq.e), which is not served: every request fills at
 * once with a placeholder ad, and callbacks come on the main thread, as the SDK's do.
 */
public final class StandInGdt {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Set by a test's own call: loads answer "no fill" through the listeners' onNoAD/onError. */
    public static volatile boolean failLoads;

    private StandInGdt() {}
}
