package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

/** Stand-in for the GDT SDK's self-rendering ad event listener. */
public interface NativeADEventListener {
    void onADClicked();

    void onADExposed();

    void onADStatusChanged();

    void onADError(AdError error);
}
