/*
 * Runnable that shows the holder's interstitial ad full screen on the stored activity; the ad is
 * read from the holder only when run executes, and a null ad skips the show.
 */
package gdt.mediation;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public final class ShowInterstitialTask implements Runnable {
   
   public final InterstitialHolder loader;
   
   public final Activity activity;

   public ShowInterstitialTask(
               InterstitialHolder loader,
               Activity activity) {
      this.loader = loader;
      this.activity = activity;
   }

   public void run() {
      Activity activity = this.activity;
      UnifiedInterstitialAD ad = this.loader.ad;
      if (ad != null) {
         ad.showFullScreenAD(activity);
      }
   }
}
