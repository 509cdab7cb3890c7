package com.bytedance.msdk.adapter.gdt.base.utils;

/** Stand-in for the mediation protocol's value helper. */
public final class MediationValueUtil {
    private MediationValueUtil() {}

    /** The value as cls, or the fallback when it is absent or of another type. */
    public static <T> T objectValue(Object value, Class<T> cls, T fallback) {
        return cls.isInstance(value) ? cls.cast(value) : fallback;
    }
}
