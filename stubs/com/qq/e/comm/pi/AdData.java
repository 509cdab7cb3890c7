package com.qq.e.comm.pi;

/** Stand-in for the GDT SDK's description of a loaded express ad. */
public interface AdData {
    int getAdPatternType();

    String getTitle();

    String getDesc();

    int getECPM();

    String getECPMLevel();
}
