package gdt.adapter;

import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * One loaded express ad of BannerAdapter. Its events go to the callback that the mediation SDK
 * sets on it: click 60004, exposure 60009, close 60015, left application 60016.
 */
public final class NativeExpressHolder extends EventHolder {
    public NativeExpressADView adView;
    public boolean shown;

    public void notifyAdClicked() {
        send(60004);
    }

    public void notifyAdExposure() {
        this.shown = true;
        send(60009);
    }

    public void notifyAdClosed() {
        send(60015);
    }

    public void notifyAdLeftApplication() {
        send(60016);
    }
}
