package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for the GDT SDK's interstitial: shows a labelled placeholder that a tap closes. */
public class UnifiedInterstitialAD {
    private final String posId;

    public UnifiedInterstitialAD(Activity activity, String posId) {
        this.posId = posId;
    }

    public void showFullScreenAD(Activity activity) {
        Dialog dialog = new Dialog(activity);
        TextView label = new TextView(activity);
        label.setText("GDT " + posId);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(0xFF455A64);
        label.setMinHeight(480);
        label.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(label);
        dialog.show();
    }
}
