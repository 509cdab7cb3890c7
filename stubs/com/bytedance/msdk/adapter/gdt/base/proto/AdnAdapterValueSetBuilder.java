package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

/** Stand-in for the mediation protocol's value-set helper. */
public final class AdnAdapterValueSetBuilder {
    private AdnAdapterValueSetBuilder() {}

    /** The values of the set; an absent set or array reads as empty. */
    public static SparseArray<Object> converToSparseArray(ValueSet valueSet) {
        SparseArray<Object> values = valueSet != null ? valueSet.sparseArray() : null;
        return values != null ? values : new SparseArray<>();
    }
}
