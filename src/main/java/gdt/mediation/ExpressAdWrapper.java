package gdt.mediation;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.function.Function;

/** An express ad as NativeAdLoader hands it on; ExpressAdListener sends its events here. */
public final class ExpressAdWrapper extends ExpressAdHolder {
    public NativeAdLoader loader;
    public boolean exposed;

    public ExpressAdWrapper(GdtNativeLoader gmLoader, Function<SparseArray<Object>, Object> gmAd) {
        super(gmLoader, gmAd);
    }

    public void notifyOnShowAd() {
        this.exposed = true;
        send(1008, new SparseArray<>());
    }

    public void notifyOnClickAd() {
        send(1009, new SparseArray<>());
    }

    public void notifyRenderSuccess(float width, float height) {
        SparseArray<Object> data = new SparseArray<>();
        data.put(8062, width);
        data.put(8063, height);
        send(1010, data);
    }

    public void notifyRenderFail(NativeExpressADView adView, int code, String message) {
        SparseArray<Object> data = new SparseArray<>();
        data.put(8064, code);
        data.put(8065, message);
        send(1011, data);
    }

    /** Drops the view and the mediation side, so nothing more is sent. */
    public void release() {
        this.view = null;
        this.mGMAd = null;
    }
}
