package com.bytedance.msdk.adapter.gdt;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.function.Function;

/**
 * Stand-in for the mediation SDK's native loader for GDT (not served): it hands an adapter the
 * request's ids and the mediation side of each ad, and passes the load result to its listener
 * (60000 with the ads under 50005, or 60001 with the AdError under 50006).
 */
public class GdtNativeLoader {
    private final String adnId;
    private final String adm;
    private final Function<SparseArray<Object>, Object> listener;

    public GdtNativeLoader(String adnId, String adm, Function<SparseArray<Object>, Object> listener) {
        this.adnId = adnId;
        this.adm = adm;
        this.listener = listener;
    }

    public String getAdnId() {
        return adnId;
    }

    /** Server bidding hands the ad markup (adm) that the bid won with. */
    public boolean isServerBidding() {
        return adm != null;
    }

    public String getAdm() {
        return adm;
    }

    public Function<SparseArray<Object>, Object> getGMBridge() {
        return listener;
    }

    public void notifyAdSuccess(List<Object> ads) {
        SparseArray<Object> values = new SparseArray<>();
        values.put(-99999987, 60000);
        values.put(50005, ads);
        listener.apply(values);
    }

    public void notifyAdFailed(int code, String message) {
        SparseArray<Object> values = new SparseArray<>();
        values.put(-99999987, 60001);
        values.put(50006, new AdError(code, message));
        listener.apply(values);
    }
}
