/*
 * Runnable that destroys the holder's unified ad data, if any, and then drops the holder's handle
 * reference; each step is skipped when its field is already null.
 */
package gdt.mediation;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public final class DestroyAdTask implements Runnable {
    
    public final UnifiedAdHolder adHolder;

    public DestroyAdTask(UnifiedAdHolder adHolder) {
        this.adHolder = adHolder;
    }

    public void run() {
        UnifiedAdHolder unifiedAdHolder = this.adHolder;
        NativeUnifiedADData unifiedAd = unifiedAdHolder.ad;
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
        if (unifiedAdHolder.handle != null) {
            unifiedAdHolder.handle = null;
        }
    }
}
