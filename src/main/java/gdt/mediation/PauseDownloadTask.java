/*
 * Runnable that pauses the app download of the holder's unified ad data; it does nothing if the
 * holder has no ad.
 */
package gdt.mediation;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public final class PauseDownloadTask implements Runnable {
    
    public final UnifiedAdHolder adHolder;

    public PauseDownloadTask(UnifiedAdHolder adHolder) {
        this.adHolder = adHolder;
    }

    public void run() {
        NativeUnifiedADData ad = this.adHolder.ad;
        if (ad != null) {
            ad.pauseAppDownload();
        }
    }
}
