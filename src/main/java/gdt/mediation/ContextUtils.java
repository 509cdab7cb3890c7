package gdt.mediation;

import android.content.Context;
import android.util.Log;

/** Context checks of the GDT adapters. */
public final class ContextUtils {
    /** The application context that the adapters were last started with. */
    public static Context appContext;

    private ContextUtils() {}

    /** GDT objects are meant to be made on the mediation SDK's main thread, gm_t_main. */
    public static void reportNotMainThread(Context context, String owner) {
        Log.w("gdt", owner + " made its GDT ad on " + Thread.currentThread().getName() + ", not gm_t_main");
    }

    public static void bind(Context context, String owner) {
        appContext = context.getApplicationContext();
    }
}
