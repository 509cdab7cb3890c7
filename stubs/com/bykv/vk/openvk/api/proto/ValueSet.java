package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

/** Stand-in for the mediation protocol's value set: int-keyed values. */
public interface ValueSet {
    SparseArray<Object> sparseArray();
}
