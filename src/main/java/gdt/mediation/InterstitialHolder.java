package gdt.mediation;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/** A GDT interstitial for one slot (key); init makes the ad on the activity it is given. */
public final class InterstitialHolder {
    public final String key;
    public UnifiedInterstitialAD ad;

    public InterstitialHolder(String key) {
        this.key = key;
    }

    public void init(Context context) {
        if (context instanceof Activity) {
            this.ad = new UnifiedInterstitialAD((Activity) context, this.key);
        }
    }

    public String getKey() {
        return this.key;
    }
}
