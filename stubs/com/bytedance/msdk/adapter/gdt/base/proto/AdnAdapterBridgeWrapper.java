package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;

import java.util.function.Function;

/** Stand-in for the mediation protocol's callback helper. */
public final class AdnAdapterBridgeWrapper {
    private AdnAdapterBridgeWrapper() {}

    /**
     * The mediation SDK hands its callback as a Function or a Bridge; a Bridge is called with the
     * event code that the values carry under -99999987.
     */
    public static Function<SparseArray<Object>, Object> covertToFunction(Object callback) {
        if (callback instanceof Bridge) {
            Bridge bridge = (Bridge) callback;
            return values -> bridge.call((Integer) values.get(-99999987), () -> values, Object.class);
        }
        return (Function<SparseArray<Object>, Object>) callback;
    }
}
