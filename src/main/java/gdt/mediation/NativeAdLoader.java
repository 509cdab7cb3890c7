/*
 * Starts a native ad request through the ad SDK. It uses the express loader when the slot says
 * express and the unified loader otherwise, and it passes this instance's listener so that results
 * return to the same GdtNativeLoader. loadAd stores the slot values that the listeners later read,
 * so it must run before any load callback uses them.
 */
package gdt.mediation;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class NativeAdLoader {
    
    /**
     * Static, so all loaders share one map; ExpressAdListener adds a view's wrapper on load and
     * removes it on close.
     */
    public static final HashMap adViewMap = new HashMap();

    public final GdtNativeLoader gmLoader;

    public final ExpressAdListener expressListener = new ExpressAdListener(this);

    public final UnifiedAdListener unifiedListener = new UnifiedAdListener(this);

    public MediationAdSlotValueSet slotValues;

    public WeakReference contextRef;

    public boolean bidding;

    public NativeAdLoader(GdtNativeLoader gmLoader) {
        this.gmLoader = gmLoader;
    }

    /**
     * The width comes from the slot's express width, truncated to int, when that width is positive
     * (360.7 becomes 360); otherwise it is -1. The height is always -2.
     */
    public static ADSize buildAdSize(MediationAdSlotValueSet slotValues) {
        ADSize size = new ADSize(-1, -2);
        if (slotValues.getExpressWidth() > 0) {
            size = new ADSize((int) slotValues.getExpressWidth(), -2);
        }
        return size;
    }

    public final void loadAd(Context context, MediationAdSlotValueSet slotValues) {
        this.slotValues = slotValues;
        if (slotValues.isExpress()) {
            int maxVideoDuration = slotValues.getGdtMaxVideoDuration();
            int minVideoDuration = slotValues.getGdtMinVideoDuration();
            ADSize size = buildAdSize(slotValues);
            NativeExpressAD nativeExpressAD;
            // The SDK receives the application context rather than the caller's context.
            context = context.getApplicationContext();
            // Server bidding passes the ad markup from getAdm as an extra constructor argument.
            if (this.gmLoader.isServerBidding()) {
                nativeExpressAD = new NativeExpressAD(context, size,
                    slotValues.getADNId(), this.expressListener,
                    this.gmLoader.getAdm());
            } else {
                nativeExpressAD = new NativeExpressAD(context, size,
                    slotValues.getADNId(), this.expressListener);
            } 
            // Duration limits are applied only when positive, so zero or negative slot values
            // leave the SDK defaults.
            if (minVideoDuration > 0) {
                nativeExpressAD.setMinVideoDuration(minVideoDuration);
            }
            if (maxVideoDuration > 0) {
                nativeExpressAD.setMaxVideoDuration(maxVideoDuration);
            }
            VideoOption adVideoOption;
            adVideoOption = new VideoOption.Builder()
                .build();
            // A VideoOption supplied by the slot replaces the default; an object of any other type
            // is ignored.
            if (slotValues.getGdtVideoOption() instanceof VideoOption) {
                adVideoOption = (VideoOption) slotValues.getGdtVideoOption();
            }
            nativeExpressAD.setVideoOption(adVideoOption);
            nativeExpressAD.loadAD(slotValues.getAdCount());
        } else {
            int maxVideoDuration = slotValues.getGdtMaxVideoDuration();
            int minVideoDuration = slotValues.getGdtMinVideoDuration();

            NativeUnifiedAD nativeUnifiedAD;
            context = context.getApplicationContext();
            // Unlike the express branch, this request takes its placement id from
            // gmLoader.getAdnId and sets no video option; UnifiedAdListener attaches the option to
            // each holder after load.
            if (this.gmLoader.isServerBidding()) {
                nativeUnifiedAD = new NativeUnifiedAD(context,
                        this.gmLoader.getAdnId(),
                        this.unifiedListener,
                        this.gmLoader.getAdm());
            } else {
                nativeUnifiedAD = new NativeUnifiedAD(context,
                        this.gmLoader.getAdnId(),
                        this.unifiedListener);
            }

            if (minVideoDuration > 0) {
                nativeUnifiedAD.setMinVideoDuration(minVideoDuration);
            }
            if (maxVideoDuration > 0) {
                nativeUnifiedAD.setMaxVideoDuration(maxVideoDuration);
            }
            nativeUnifiedAD.loadData(slotValues.getAdCount());
        }
    }
    
    public Map<NativeExpressADView, ExpressAdWrapper> getAdViewMap() {
        return adViewMap;
    }
}
