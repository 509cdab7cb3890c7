package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the ad mediation SDK's bridge protocol (not served): the SDK and an adapter talk by
 * calling each other with an int code and a ValueSet of int-keyed values.
 */
public interface Bridge {
    <T> T call(int code, ValueSet values, Class<T> cls);

    ValueSet values();
}
