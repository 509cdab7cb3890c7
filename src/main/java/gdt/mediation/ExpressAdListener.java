/*
 * Receives the express native ad SDK's callbacks for a NativeAdLoader. onADLoaded turns each
 * loaded NativeExpressADView into an ExpressAdWrapper and fills it with integer-keyed values. It
 * registers the wrapper in the static NativeAdLoader.adViewMap under its view and hands the batch
 * to the loader's GdtNativeLoader. Every later per-view callback (click, exposure, render, close)
 * finds its wrapper through that map, so a view skipped at load or already closed gets nothing
 * forwarded. Load failures go to notifyAdFailed.
 */
package gdt.mediation;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

public final class ExpressAdListener implements NativeExpressAD.NativeExpressADListener {
    
    public final NativeAdLoader loader;

    public ExpressAdListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    /**
     * Forwards the click to the view's wrapper; views not in the map are ignored.
     */
    public final void onADClicked(NativeExpressADView adView) {
        HashMap map
            = NativeAdLoader.adViewMap;
        ExpressAdWrapper wrapper;
        if (map != null
                && (wrapper = (ExpressAdWrapper) map.get(adView))
                    != null) {
            wrapper.notifyOnClickAd();
        }
    }

    /**
     * Releases the wrapper and removes its map entry before destroying the view, so later
     * callbacks for this view find no wrapper; the view is destroyed even if it was never
     * registered.
     */
    public final void onADClosed(NativeExpressADView adView) {
        HashMap map = NativeAdLoader.adViewMap;
        if (map != null) {
            ExpressAdWrapper wrapper = (ExpressAdWrapper) map.get(adView);
            if (wrapper != null) {
                wrapper.release();
            }
            map.remove(adView);
        }
        if (adView != null) {
            adView.destroy();
        }
    }

    public final void onADExposure(NativeExpressADView adView) {
        HashMap map = NativeAdLoader.adViewMap;
        ExpressAdWrapper wrapper;
        if (map != null
                && (wrapper = (ExpressAdWrapper) map.get(adView))
                    != null) {
            wrapper.notifyOnShowAd();
        }
    }

    public final void onADLeftApplication(NativeExpressADView adView) {
    }

    /**
     * A null or empty list fails with code 80001. Views without bound data are skipped, and if
     * every view is skipped notifyAdSuccess still receives an empty list.
     */
    public final void onADLoaded(List list) {
        if (list != null && list.size() != 0) {
            List data = new ArrayList<>();
            for (NativeExpressADView adView : (List<NativeExpressADView>) list) {
                if (adView == null || adView.getBoundData() == null) {
                    continue;
                }
                Function<SparseArray<Object>, Object> provider
                    = this.loader.gmLoader.getGMBridge();
                HashMap map = NativeAdLoader.adViewMap;
                GdtNativeLoader loader = this.loader.gmLoader;
                boolean isBidding = this.loader.bidding;
                ExpressAdWrapper adWrapper;
                adWrapper = new ExpressAdWrapper(loader, provider);
                adWrapper.exposed = false;
                ExpressMediaListener mediaListener;
                mediaListener = new ExpressMediaListener(adWrapper);
                adWrapper.view = adView;
                adWrapper.loader = this.loader;
                adWrapper.bidding = isBidding;
                SparseArray extras = new SparseArray();
                AdData adData = adView.getBoundData();
                // The pattern type picks the value for key 8060: type 2 gives 5 and also attaches
                // the media listener, type 3 gives 4, and types 1, 4 or any other give 3.
                if (adData.getAdPatternType() == 2) {
                    adView.setMediaListener(mediaListener);
                    extras.put(8060, 5);
                } else if (adData.getAdPatternType() == 4) {
                    extras.put(8060, 3);
                } else if (adData.getAdPatternType() == 1) {
                    extras.put(8060, 3);
                } else if (adData.getAdPatternType() == 3) {
                    extras.put(8060, 4);
                } else {
                    extras.put(8060, 3);
                }
                extras.put(8033, true);
                extras.put(8045, adData.getTitle());
                extras.put(8046, adData.getDesc());
                extras.put(8059, 3);
                double eCpm;
                // Client bidding stores the SDK's eCPM clamped at zero under key 8016, so a
                // reported -1 becomes 0.0; multi bidding stores the eCPM level under 8058 instead;
                // otherwise neither key is set.
                if (adWrapper.isClientBidding()) {
                    eCpm = Math.max(adData.getECPM(), 0.0D);
                    extras.put(8016, eCpm);
                } else if (adWrapper.isMultiBidding()) {
                    extras.put(8058, adData.getECPMLevel());
                }
                extras.put(8033, true);
                adWrapper.notifyNativeValue(extras);
                // Later view callbacks look the wrapper up by its view.
                map.put(adView, adWrapper);
                data.add(adWrapper);
            }
            this.loader.gmLoader.notifyAdSuccess(data);
        } else {
            this.loader.gmLoader.notifyAdFailed(80001, "list is empty");
        }
    }

    /**
     * A null error still fails the load, with code 80001.
     */
    public final void onNoAD(AdError adError) {
        if (adError != null) {
            this.loader.gmLoader.notifyAdFailed(
                adError.getErrorCode(),
                adError.getErrorMsg());
        } else {
            this.loader.gmLoader.notifyAdFailed(80001, "adError is null");
        }
    }

    public final void onRenderFail(NativeExpressADView adView) {
        HashMap map = NativeAdLoader.adViewMap;
        ExpressAdWrapper wrapper;
        if (map != null
                && (wrapper = (ExpressAdWrapper) map.get(adView))
                    != null) {
            // Render failure is reported with code 80003 for the failing view, and only for views
            // found in the map.
            wrapper.notifyRenderFail(adView, 80003, "渲染失败");
        }
    }

    public final void onRenderSuccess(NativeExpressADView adView) {
        HashMap map = NativeAdLoader.adViewMap;
        ExpressAdWrapper wrapper;
        if (map != null
                && (wrapper = (ExpressAdWrapper) map.get(adView))
                    != null) {
            wrapper.notifyRenderSuccess(-1.0F, -2.0F);
        }
    }
}
