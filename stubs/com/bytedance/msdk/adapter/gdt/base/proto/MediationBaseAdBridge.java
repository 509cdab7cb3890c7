package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import java.util.function.Function;

/** Stand-in for the mediation protocol's ad base: mGMAd is the mediation SDK's side of one ad. */
public abstract class MediationBaseAdBridge {
    public Function<SparseArray<Object>, Object> mGMAd;

    protected MediationBaseAdBridge(Function<SparseArray<Object>, Object> gmAd) {
        this.mGMAd = gmAd;
    }
}
