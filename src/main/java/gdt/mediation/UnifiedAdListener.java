/*
 * Receives load results from the unified native ad SDK for a NativeAdLoader. Each
 * NativeUnifiedADData becomes a UnifiedAdHolder configured from the loader's slot values and weak
 * context. The holder receives integer-keyed values through notifyNativeValue and joins the batch
 * passed to notifyAdSuccess. Unlike the express path, these holders are not put in adViewMap.
 * Failures reach notifyAdFailed, with code 80001 when the SDK supplies no list or no error.
 */
package gdt.mediation;

import android.content.Context;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class UnifiedAdListener implements NativeADUnifiedListener {
    
    public final NativeAdLoader loader;

    public UnifiedAdListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    /**
     * Null entries are skipped; if all of them are, notifyAdSuccess gets an empty list.
     */
    public final void onADLoaded(List list) {
        if (list != null && list.size() > 0) {
            List data = new ArrayList<Object>();
            for (NativeUnifiedADData adData : (List<NativeUnifiedADData>) list) {
                if (adData == null) {
                    continue;
                }
                Function<SparseArray<Object>, Object> provider
                    = this.loader.gmLoader.getGMBridge();
                VideoOption videoOption = new VideoOption.Builder()
                    .build();
                FrameLayout.LayoutParams logoParams = null;
                Context context = null;
                // Without slot values the holder keeps the default VideoOption and null logo
                // parameters; slot values of the wrong type are ignored in the same way.
                if (this.loader.slotValues != null) {
                    {
                        Object params = this.loader.slotValues.getGdtNativeLogoParams();
                        if (params instanceof FrameLayout.LayoutParams) {
                            logoParams = (FrameLayout.LayoutParams) params;
                        }
                    }
                    if (this.loader.slotValues.getGdtVideoOption() instanceof VideoOption) {
                        videoOption = (VideoOption) this.loader.slotValues.getGdtVideoOption();
                    }
                }
                // The context comes from a weak reference, so it is null when contextRef is unset
                // or its referent has been collected.
                if (this.loader.contextRef != null) {
                    context = (Context) this.loader.contextRef.get();
                }
                GdtNativeLoader loader = this.loader.gmLoader;
                boolean isBidding = this.loader.bidding;
                UnifiedAdHolder adHolder = new UnifiedAdHolder(loader, provider);
                adHolder.exposed = false;
                // The state listener is built around this same holder, so its callbacks refer back
                // to it.
                adHolder.stateListener = new AdStateListener(adHolder);
                adHolder.context = context;
                adHolder.ad = adData;
                adHolder.params = logoParams;
                adHolder.option = videoOption;
                adHolder.bidding = isBidding;
                SparseArray extras = new SparseArray();
                NativeUnifiedADAppMiitInfo miitInfo = adData.getAppMiitInfo();
                // App metadata is stored only when the SDK supplies it; otherwise these keys stay
                // unset.
                if (miitInfo != null) {
                    extras.put(8056, miitInfo.getAppName());
                    extras.put(8057, miitInfo.getAuthorName());

                    // The package size is stored twice: as a long under 8078 and cast to int under
                    // 8047.
                    long size = miitInfo.getPackageSizeBytes();
                    extras.put(8078, size);
                    extras.put(8047, (int) size);

                    extras.put(8079, miitInfo.getPermissionsUrl());
                    extras.put(8080, miitInfo.getPrivacyAgreement());
                    extras.put(8081, miitInfo.getVersionName());

                    // Any Throwable from getDescriptionUrl is swallowed, which leaves key 8551
                    // unset while the other values still go out.
                    try {
                        String descUrl = miitInfo.getDescriptionUrl();
                        extras.put(8551, descUrl);
                    } catch (Throwable e) {
                    }
                }
                
                // The title is stored under both 8045 and 8049.
                extras.put(8045, adData.getTitle());
                extras.put(8046, adData.getDesc());
                extras.put(8061, adData.getCTAText());
                extras.put(8048, adData.getIconUrl());
                extras.put(8050, adData.getImgUrl());
                extras.put(8052, adData.getPictureWidth());
                extras.put(8051, adData.getPictureHeight());
                extras.put(8053, adData.getImgList());
                extras.put(8082, (double) adData.getAppScore());
                extras.put(8049, adData.getTitle());
                extras.put(8055, adData.isAppAd());
                
                double eCpm;
                // Client bidding stores the eCPM clamped at zero under 8016 (a reported -1 becomes
                // 0.0); multi bidding stores the eCPM level under 8058 instead.
                if (adHolder.isClientBidding()) {
                    eCpm = Math.max(adData.getECPM(), 0.0D);

                    extras.put(8016, eCpm);
                } else if (adHolder.isMultiBidding()) {
                    extras.put(8058, adData.getECPMLevel());
                }
                
                // Pattern 2 maps to 5, pattern 3 to 4, and patterns 1 and 4 to 3; unlike the
                // express listener there is no fallback, so other types leave 8060 unset.
                if (adData.getAdPatternType() == 2) {
                    extras.put(8060, 5);
                } else if (adData.getAdPatternType() == 4) {
                    extras.put(8060, 3);
                } else if (adData.getAdPatternType() == 1) {
                    extras.put(8060, 3);
                } else if (adData.getAdPatternType() == 3) {
                    extras.put(8060, 4);
                }
                // Key 8059 is 4 for app ads and 3 otherwise, and 8033 is false here, whereas the
                // express listener sets it to true.
                extras.put(8059, adData.isAppAd() ? 4 : 3);
                extras.put(8033, false);

                adHolder.notifyNativeValue(extras);
                data.add(adHolder);
            }
            this.loader.gmLoader.notifyAdSuccess(data);
        } else {
            this.loader.gmLoader.notifyAdFailed(80001, "请求成功，但无广告可用");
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
            this.loader.gmLoader.notifyAdFailed(80001, "请求失败");
        }
    }
}
