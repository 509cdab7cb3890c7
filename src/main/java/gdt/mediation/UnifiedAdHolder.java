/*
 * Carries one loaded self-rendering GDT ad through to display. The MediationAdHolder base keeps
 * the loader and the mediation callback. The public fields hold the ad data and what it is shown
 * with, and this class never sets any of them itself.
 */
package gdt.mediation;

import android.content.Context;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.function.Function;

/** One loaded self-rendering GDT ad with what it is shown with. */
public final class UnifiedAdHolder extends MediationAdHolder {
    public NativeUnifiedADData ad;
    public Context context;
    public FrameLayout.LayoutParams params;
    public VideoOption option;
    public AdStateListener stateListener;
    public Object handle;
    public boolean exposed;

    public UnifiedAdHolder(GdtNativeLoader gmLoader, Function<SparseArray<Object>, Object> gmAd) {
        super(gmLoader, gmAd);
    }

    /** How many pictures the ad has. */
    public Integer getCount() {
        // Counts the ad's image list, so no ad gives 0 and an ad with three pictures gives 3.
        return this.ad != null ? this.ad.getImgList().size() : 0;
    }
}
