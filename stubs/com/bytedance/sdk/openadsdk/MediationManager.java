package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's mediation view of a loaded ad: a placeholder is always ready. */
public final class MediationManager {
    private final boolean express;

    MediationManager(boolean express) {
        this.express = express;
    }

    public boolean isReady() { return true; }

    public boolean isExpress() { return express; }
}
