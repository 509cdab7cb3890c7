package com.qq.e.ads.cfg;

/** Stand-in for the GDT SDK's video options; the placeholder ads play no video. */
public final class VideoOption {
    private VideoOption() {}

    public static final class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
