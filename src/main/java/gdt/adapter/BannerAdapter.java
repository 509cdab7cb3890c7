/*
 * Drives banner ads through one of three ad objects, chosen by the command code passed to
 * applyFunction: a UnifiedBannerView, a NativeExpressAD or a NativeUnifiedAD. The host calls call,
 * which converts its ValueSet to a SparseArray and forwards it to applyFunction. Each code creates
 * an ad object, configures one, or stores the host callback and starts a load, and every branch
 * returns null. A create code must come before the configure and load codes for the same object,
 * because those branches do nothing while the field is null. Code 40031 must come before 40030,
 * since the express ad is built with the current adSize. NativeExpressListenerAdapter reads the
 * shared callback and nativeHolder fields and reports results back through callback.
 */
package gdt.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import app.callback.UnifiedAdListener;
import gdt.mediation.ContextUtils;

import java.util.Map;
import java.util.function.Function;

public class BannerAdapter extends AdnAdapterBaseFunction implements Bridge {
    /**
     * Set only by code 40031 and read when code 40030 builds the express ad; null until 40031 has
     * run.
     */
    public ADSize adSize;
    public UnifiedBannerView bannerView;
    /**
     * Set by each load code (40002, 40068, 40037) just before its load starts. A later load
     * replaces it, so events from every ad object go to whichever function was stored last.
     */
    public Function callback;
    public NativeExpressAD expressAD;
    public ExtraHolder extraHolder;
    /**
     * Set by NativeExpressListenerAdapter.onADLoaded; while it is null, the express listener drops
     * click, close, exposure and leave events.
     */
    public NativeExpressHolder nativeHolder;
    public NativeUnifiedAD unifiedAD;
    /**
     * Both listeners are created once per adapter, so every express or unified ad built here
     * reports to the same instances.
     */
    public final NativeExpressListenerAdapter expressListener = new NativeExpressListenerAdapter(this);
    public final UnifiedAdListener unifiedListener = new UnifiedAdListener(this, 1);

    /**
     * Builds the event map with code 60001 under key -99999987, null under -99999985 and the
     * wrapped error under 50006. Does nothing until a load code has stored a callback. The express
     * listener uses it for both no-fill and render failure.
     */
    public static void sendError(BannerAdapter bannerAdapter, AdError adError) {
        if (bannerAdapter.callback != null) {
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60001);
            values.put(-99999985, null);
            values.put(50006, new AdErrorInfo(adError));
            bannerAdapter.callback.apply(values);
        }
    }

    @Override
    public final Object applyFunction(int code, SparseArray values, Class type) {
        // The banner view is created only when the context is an Activity; any other context,
        // including null, leaves bannerView unchanged, so later 40002 and 40067 calls do nothing.
        if (code == 40066) {
            String slotId = MediationValueUtil.objectValue(values.get(50000), String.class, null);
            Context context = MediationValueUtil.objectValue(values.get(10000), Context.class, null);
            if (context instanceof Activity) {
                this.bannerView = new UnifiedBannerView((Activity) context, slotId, new UnifiedBannerListenerAdapter(this));
                // Construction off the thread named gm_t_main still goes ahead, but it is reported
                // with this class name.
                if (!Thread.currentThread().getName().equals("gm_t_main")) {
                    ContextUtils.reportNotMainThread(context, getClass().getName());
                }
            }
        } else if (code == 40002) {
            Object callbackValue = MediationValueUtil.objectValue(values.get(10004), Object.class, null);
            // The callback is stored only when a banner view exists. A load without a prior 40066
            // keeps the old callback and loads nothing.
            if (this.bannerView != null) {
                this.callback = AdnAdapterBridgeWrapper.covertToFunction(callbackValue);
                this.bannerView.loadAD();
            }
        } else if (code == 40067) {
            // A missing refresh value defaults to 0 and is still applied.
            int refresh = MediationValueUtil.objectValue(values.get(50022), Integer.class, 0).intValue();
            if (this.bannerView != null) {
                this.bannerView.setRefresh(refresh);
            }
        } else if (code == 40031) {
            // Width defaults to 0. A zero or negative width keeps -1 as the width, and the height
            // is -2 in both cases. For example, width 320 gives ADSize(320, -2) and width 0 gives
            // ADSize(-1, -2).
            int width = MediationValueUtil.objectValue(values.get(50014), Integer.class, 0).intValue();
            this.adSize = new ADSize(-1, -2);
            if (width > 0) {
                this.adSize = new ADSize(width, -2);
            }
        } else if (code == 40030) {
            String slotId = MediationValueUtil.objectValue(values.get(50000), String.class, null);
            Context context = MediationValueUtil.objectValue(values.get(10000), Context.class, null);
            String token = MediationValueUtil.objectValue(values.get(50002), String.class, null);
            // A null or empty token selects the four-argument constructor; otherwise the token is
            // passed as the fifth argument. adSize is whatever 40031 last set, or null if it never
            // ran.
            this.expressAD = TextUtils.isEmpty(token) ? new NativeExpressAD(context, this.adSize, slotId, this.expressListener) : new NativeExpressAD(context, this.adSize, slotId, this.expressListener, token);
            if (!Thread.currentThread().getName().equals("gm_t_main")) {
                ContextUtils.reportNotMainThread(context, getClass().getName());
            }
        } else if (code == 40018) {
            Map extras = MediationValueUtil.objectValue(values.get(50010), Map.class, null);
            // Starts from a default-built VideoOption, so an existing express ad receives an
            // option even when extras are missing or hold something else under
            // key_gdt_video_option.
            VideoOption option = new VideoOption.Builder().build();
            if (extras != null) {
                Object value = extras.get("key_gdt_video_option");
                if (value instanceof VideoOption) {
                    option = (VideoOption) value;
                }
            }
            if (this.expressAD != null) {
                this.expressAD.setVideoOption(option);
            }
        } else if (code == 40019) {
            Map extras = MediationValueUtil.objectValue(values.get(50010), Map.class, null);
            if (extras != null) {
                // The max duration applies to both the express and the unified ad, whichever
                // exist. A missing, non-Integer, zero or negative value is ignored.
                Object value = extras.get("key_gdt_max_video_duration");
                if (value instanceof Integer) {
                    int duration = ((Integer) value).intValue();
                    if (duration > 0) {
                        if (this.expressAD != null) {
                            this.expressAD.setMaxVideoDuration(duration);
                        }
                        if (this.unifiedAD != null) {
                            this.unifiedAD.setMaxVideoDuration(duration);
                        }
                    }
                }
            }
        } else if (code == 40020) {
            Map extras = MediationValueUtil.objectValue(values.get(50010), Map.class, null);
            if (extras != null) {
                // Same rules as the max duration: only a positive Integer is applied, to each ad
                // object that exists.
                Object value = extras.get("key_gdt_min_video_duration");
                if (value instanceof Integer) {
                    int duration = ((Integer) value).intValue();
                    if (duration > 0) {
                        if (this.expressAD != null) {
                            this.expressAD.setMinVideoDuration(duration);
                        }
                        if (this.unifiedAD != null) {
                            this.unifiedAD.setMinVideoDuration(duration);
                        }
                    }
                }
            }
        } else if (code == 40068) {
            Object callbackValue = MediationValueUtil.objectValue(values.get(10004), Object.class, null);
            // The ad count defaults to 0 when absent and is passed straight to loadAD.
            int adCount = MediationValueUtil.objectValue(values.get(10013), Integer.class, 0).intValue();
            if (this.expressAD != null) {
                this.callback = AdnAdapterBridgeWrapper.covertToFunction(callbackValue);
                this.expressAD.loadAD(adCount);
            }
        } else if (code == 40036) {
            String slotId = MediationValueUtil.objectValue(values.get(50000), String.class, null);
            Context context = MediationValueUtil.objectValue(values.get(10000), Context.class, null);
            String token = MediationValueUtil.objectValue(values.get(50002), String.class, null);
            // Same token rule as 40030, but the unified ad takes no size, so 40031 does not matter
            // here.
            if (TextUtils.isEmpty(token)) {
                this.unifiedAD = new NativeUnifiedAD(context, slotId, this.unifiedListener);
            } else {
                this.unifiedAD = new NativeUnifiedAD(context, slotId, this.unifiedListener, token);
            }
            if (!Thread.currentThread().getName().equals("gm_t_main")) {
                ContextUtils.reportNotMainThread(context, getClass().getName());
            }
        } else if (code == 40037) {
            Object callbackValue = MediationValueUtil.objectValue(values.get(10004), Object.class, null);
            int adCount = MediationValueUtil.objectValue(values.get(10013), Integer.class, 0).intValue();
            if (this.unifiedAD != null) {
                this.callback = AdnAdapterBridgeWrapper.covertToFunction(callbackValue);
                // Results of loadData arrive at unifiedListener, which was given this adapter.
                this.unifiedAD.loadData(adCount);
            }
        } else if (code == 40025) {
            Map extras = MediationValueUtil.objectValue(values.get(50010), Map.class, null);
            if (extras != null) {
                // Passed to the static GlobalSetting rather than to an ad object, so this works
                // before any ad is created.
                GlobalSetting.setExtraUserData(extras);
            }
        }
        return null;
    }

    @Override
    public <T> T call(int code, ValueSet valueSet, Class<T> type) {
        // The result of applyFunction is discarded; call always returns null.
        applyFunction(code, AdnAdapterValueSetBuilder.converToSparseArray(valueSet), type);
        return null;
    }

    @Override
    public SparseArray<Object> get() {
        // values() always returns null here, so get always returns null.
        ValueSet values = values();
        if (values != null) {
            return values.sparseArray();
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return null;
    }
}
