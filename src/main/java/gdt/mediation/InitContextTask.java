/*
 * Runnable that first initialises the interstitial holder with the stored context and then binds
 * that context through ContextUtils under this class's name.
 */
package gdt.mediation;

import android.content.Context;

public final class InitContextTask implements Runnable {
    
    public final InterstitialHolder loader;
    
    public final Context context;

    public InitContextTask(InterstitialHolder loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    public void run() {
        this.loader.init(this.context);
        ContextUtils.bind(this.context, InitContextTask.class.getName());
    }
}
