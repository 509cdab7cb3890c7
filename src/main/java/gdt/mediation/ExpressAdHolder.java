package gdt.mediation;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.function.Function;

/** One loaded express GDT ad and its view. */
public class ExpressAdHolder extends MediationAdHolder {
    public NativeExpressADView view;

    public ExpressAdHolder(GdtNativeLoader gmLoader, Function<SparseArray<Object>, Object> gmAd) {
        super(gmLoader, gmAd);
    }

    /** The bid token: the ad markup that server bidding won with. */
    public String getToken() {
        return this.gmLoader.getAdm();
    }
}
