package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.qq.e.comm.StandInGdt;

/** Stand-in for the GDT SDK's interstitial: shows a labelled placeholder that a tap closes. */
public class UnifiedInterstitialAD {
    private final String posId;

    public UnifiedInterstitialAD(Activity activity, String posId) {
        this.posId = posId;
    }

    public void showFullScreenAD(Activity activity) {
        Dialog dialog = new Dialog(activity);
        TextView label = StandInGdt.placeholder(activity, "GDT " + posId);
        label.setMinHeight(480);
        label.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(label);
        dialog.show();
    }
}
