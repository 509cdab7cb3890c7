package com.bytedance.msdk.adapter.gdt.base.config;

/** Stand-in for the mediation SDK's ad slot as an adapter reads it. */
public interface MediationAdSlotValueSet {
    String getADNId();

    int getAdCount();

    boolean isExpress();

    float getExpressWidth();

    int getGdtMaxVideoDuration();

    int getGdtMinVideoDuration();

    Object getGdtVideoOption();

    Object getGdtNativeLogoParams();
}
