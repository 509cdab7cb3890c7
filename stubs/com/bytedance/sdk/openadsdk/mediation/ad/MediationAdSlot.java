package com.bytedance.sdk.openadsdk.mediation.ad;

/** Stand-in for the ad SDK's mediation options of a request. */
public final class MediationAdSlot {
    public static final class Builder {
        /**
         * Every setter here ignores its argument, so build returns an empty slot.
         */
        public Builder setMuted(boolean muted) { return this; }
        public Builder setVolume(float volume) { return this; }
        public Builder setUseSurfaceView(boolean use) { return this; }
        public Builder setBidNotify(boolean notify) { return this; }
        public Builder setSplashShakeButton(boolean shake) { return this; }
        public Builder setAllowShowCloseBtn(boolean allow) { return this; }
        public Builder setScenarioId(String scenarioId) { return this; }
        public MediationAdSlot build() { return new MediationAdSlot(); }
    }
}
