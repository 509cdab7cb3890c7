package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's "not interested" dialog. */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
