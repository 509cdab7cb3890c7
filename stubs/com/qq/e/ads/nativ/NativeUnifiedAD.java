package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.StandInGdt;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the GDT SDK's self-rendering ad loader: each load fills with placeholder data. */
public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this(context, posId, listener);
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    /** Posts count placeholder ads, or "no fill" when a test has set StandInGdt.failLoads. */
    public void loadData(int count) {
        if (StandInGdt.failLoads) {
            StandInGdt.MAIN.post(() -> listener.onNoAD(new AdError(5004, "no fill")));
            return;
        }
        List<NativeUnifiedADData> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new NativeUnifiedADData(posId));
        }
        StandInGdt.MAIN.post(() -> listener.onADLoaded(ads));
    }
}
