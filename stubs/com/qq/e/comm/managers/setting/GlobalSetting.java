package com.qq.e.comm.managers.setting;

import java.util.Map;

/** Stand-in for the GDT SDK's global settings. */
public final class GlobalSetting {
    private GlobalSetting() {}

    /** The stand-in has no ad server to send the extra user data to. */
    public static void setExtraUserData(Map<String, String> data) {
    }
}
