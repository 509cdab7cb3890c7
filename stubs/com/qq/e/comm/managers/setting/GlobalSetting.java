package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the GDT SDK's global settings: keeps the extra user data it is given. */
public final class GlobalSetting {
    private static final Map<String, String> extraUserData = new HashMap<>();

    private GlobalSetting() {}

    public static void setExtraUserData(Map<String, String> data) {
        extraUserData.putAll(data);
    }
}
