package com.qq.e.ads.nativ;

/** Stand-in for the GDT SDK's express ad size; -1 is full width and -2 fits the content. */
public final class ADSize {
    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
