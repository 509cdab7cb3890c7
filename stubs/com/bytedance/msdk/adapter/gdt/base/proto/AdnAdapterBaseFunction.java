package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

/**
 * Stand-in for the mediation protocol's adapter base (not served): an adapter answers each call
 * code in applyFunction, and get() hands its own values back.
 */
public abstract class AdnAdapterBaseFunction {
    public abstract Object applyFunction(int code, SparseArray values, Class cls);

    public abstract SparseArray<Object> get();
}
