package com.qq.e.ads.nativ;

import java.util.Collections;
import java.util.List;

/** Stand-in for one GDT self-rendering ad: a plain image ad (pattern type 1) with no price. */
public class NativeUnifiedADData {
    private final String posId;

    NativeUnifiedADData(String posId) {
        this.posId = posId;
    }

    public String getTitle() {
        return "GDT " + posId;
    }

    public String getDesc() {
        return "placeholder ad";
    }

    public String getCTAText() {
        return "查看";
    }

    /**
     * The image and icon URLs here are empty and the sizes zero, whereas a real ad gives its
     * creative's values.
     */
    public String getIconUrl() {
        return "";
    }

    public String getImgUrl() {
        return "";
    }

    public int getPictureWidth() {
        return 0;
    }

    public int getPictureHeight() {
        return 0;
    }

    public List<String> getImgList() {
        return Collections.emptyList();
    }

    public int getAppScore() {
        return 0;
    }

    public boolean isAppAd() {
        return false;
    }

    /** Not an app ad, so there are no app details. */
    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public int getAdPatternType() {
        return 1;
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void pauseAppDownload() {
    }

    public void resumeAppDownload() {
    }

    public void destroy() {
    }
}
