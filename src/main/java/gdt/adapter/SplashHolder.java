package gdt.adapter;

import com.qq.e.ads.splash.SplashAD;

/** The splash ad that SplashAdapter shows; release drops it. */
public final class SplashHolder {
    public SplashAD splashAD;

    public void release() {
        this.splashAD = null;
    }
}
