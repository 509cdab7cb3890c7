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
import java.util.Objects;
import java.util.function.Function;

/**
 * Bridge adapter covering three ad formats. A unified banner view uses 40066, 40002 and 40067. A
 * native-express ad uses 40031, 40030, 40018 to 40020 and 40068. A native-unified ad uses 40036
 * and 40037. Every operation dispatches on an integer code.
 */
public class BannerAdapter extends AdnAdapterBaseFunction implements Bridge {
    public ADSize adSize;
    public UnifiedBannerView bannerView;
    /**
     * Shared by all three formats; whichever load call ran last owns it and receives every later
     * event.
     */
    public Function callback;
    public NativeExpressAD expressAD;
    public ExtraHolder extraHolder;
    public NativeExpressHolder nativeHolder;
    public NativeUnifiedAD unifiedAD;
    public final NativeExpressListenerAdapter expressListener = new NativeExpressListenerAdapter(this);
    public final UnifiedAdListener unifiedListener = new UnifiedAdListener(this, 1);

    /**
     * Error payload is code 60001 with the AdErrorInfo under 50006. Does nothing when no load call
     * has set a callback yet.
     */
    public static void sendError(BannerAdapter bannerAdapter, AdError adError) {
        if (bannerAdapter.callback != null) {
            SparseArray<Object> newBuilder = new SparseArray<>();
            newBuilder.put(-99999987, 60001);
            newBuilder.put(-99999985, null);
            newBuilder.put(50006, new AdErrorInfo(adError));
            bannerAdapter.callback.apply(newBuilder);
        }
    }

    @Override
    public final Object applyFunction(int i, SparseArray sparseArray, Class cls) {
        if (i == 40066) {
            String str = MediationValueUtil.objectValue(sparseArray.get(50000), String.class, null);
            Context context = MediationValueUtil.objectValue(sparseArray.get(10000), Context.class, null);
            Objects.toString(context);
            // The banner view needs an Activity. Any other context leaves bannerView unset, and a
            // later 40002 then neither loads nor sets a callback.
            if (context instanceof Activity) {
                this.bannerView = new UnifiedBannerView((Activity) context, str, new UnifiedBannerListenerAdapter(this));
                // Creation on a thread not named gm_t_main is reported, but the object is still
                // kept.
                if (!Thread.currentThread().getName().equals("gm_t_main")) {
                    ContextUtils.reportNotMainThread(context, getClass().getName());
                }
            }
        } else if (i == 40002) {
            Object objectValue = MediationValueUtil.objectValue(sparseArray.get(10004), Object.class, null);
            Objects.toString(objectValue);
            if (this.bannerView != null) {
                // The callback is replaced only when a view exists, so a failed create keeps the
                // previous callback.
                this.callback = AdnAdapterBridgeWrapper.covertToFunction(objectValue);
                this.bannerView.loadAD();
            }
        } else if (i == 40067) {
            int intValue = MediationValueUtil.objectValue(sparseArray.get(50022), Integer.class, 0).intValue();
            UnifiedBannerView unifiedBannerView = this.bannerView;
            if (unifiedBannerView != null) {
                unifiedBannerView.setRefresh(intValue);
            }
        } else if (i == 40031) {
            int intValue2 = MediationValueUtil.objectValue(sparseArray.get(50014), Integer.class, 0).intValue();
            // Defaults to width -1 and height -2. A positive width from 50014 replaces only the
            // width, for example 320 gives ADSize(320, -2).
            this.adSize = new ADSize(-1, -2);
            if (intValue2 > 0) {
                this.adSize = new ADSize(intValue2, -2);
            }
        } else if (i == 40030) {
            String str2 = MediationValueUtil.objectValue(sparseArray.get(50000), String.class, null);
            Context context2 = MediationValueUtil.objectValue(sparseArray.get(10000), Context.class, null);
            String str3 = MediationValueUtil.objectValue(sparseArray.get(50002), String.class, null);
            Objects.toString(context2);
            // Reads adSize, so 40031 must run first or the field is still null here. An empty or
            // missing 50002 string selects the constructor without it.
            this.expressAD = TextUtils.isEmpty(str3) ? new NativeExpressAD(context2, this.adSize, str2, this.expressListener) : new NativeExpressAD(context2, this.adSize, str2, this.expressListener, str3);
            if (!Thread.currentThread().getName().equals("gm_t_main")) {
                ContextUtils.reportNotMainThread(context2, getClass().getName());
            }
        } else if (i == 40018) {
            Map map = MediationValueUtil.objectValue(sparseArray.get(50010), Map.class, null);
            Objects.toString(map);
            // Falls back to a default VideoOption when the map or key is missing or holds another
            // type. Every 40018 call therefore sets an option.
            VideoOption build = new VideoOption.Builder().build();
            if (map != null) {
                Object obj = map.get("key_gdt_video_option");
                if (obj instanceof VideoOption) {
                    build = (VideoOption) obj;
                }
            }
            NativeExpressAD nativeExpressAD = this.expressAD;
            if (nativeExpressAD != null) {
                nativeExpressAD.setVideoOption(build);
            }
        } else if (i == 40019) {
            Map map2 = MediationValueUtil.objectValue(sparseArray.get(50010), Map.class, null);
            Objects.toString(map2);
            if (map2 != null) {
                Object obj2 = map2.get("key_gdt_max_video_duration");
                // Values that are not Integers, or are not positive, are ignored. A valid value
                // applies to whichever of the express and unified ads exist.
                if (obj2 instanceof Integer) {
                    int intValue3 = ((Integer) obj2).intValue();
                    if (intValue3 > 0) {
                        NativeExpressAD nativeExpressAD2 = this.expressAD;
                        if (nativeExpressAD2 != null) {
                            nativeExpressAD2.setMaxVideoDuration(intValue3);
                        }
                        NativeUnifiedAD nativeUnifiedAD = this.unifiedAD;
                        if (nativeUnifiedAD != null) {
                            nativeUnifiedAD.setMaxVideoDuration(intValue3);
                        }
                    }
                }
            }
        } else if (i == 40020) {
            Map map3 = MediationValueUtil.objectValue(sparseArray.get(50010), Map.class, null);
            Objects.toString(map3);
            if (map3 != null) {
                // Same rules as the maximum duration above.
                Object obj3 = map3.get("key_gdt_min_video_duration");
                if (obj3 instanceof Integer) {
                    int intValue4 = ((Integer) obj3).intValue();
                    if (intValue4 > 0) {
                        NativeExpressAD nativeExpressAD3 = this.expressAD;
                        if (nativeExpressAD3 != null) {
                            nativeExpressAD3.setMinVideoDuration(intValue4);
                        }
                        NativeUnifiedAD nativeUnifiedAD2 = this.unifiedAD;
                        if (nativeUnifiedAD2 != null) {
                            nativeUnifiedAD2.setMinVideoDuration(intValue4);
                        }
                    }
                }
            }
        } else if (i == 40068) {
            Object objectValue2 = MediationValueUtil.objectValue(sparseArray.get(10004), Object.class, null);
            int intValue5 = MediationValueUtil.objectValue(sparseArray.get(10013), Integer.class, 0).intValue();
            Objects.toString(objectValue2);
            if (this.expressAD != null) {
                this.callback = AdnAdapterBridgeWrapper.covertToFunction(objectValue2);
                // The ad count from 10013 defaults to 0 when absent.
                this.expressAD.loadAD(intValue5);
            }
        } else if (i == 40036) {
            String str4 = MediationValueUtil.objectValue(sparseArray.get(50000), String.class, null);
            Context context3 = MediationValueUtil.objectValue(sparseArray.get(10000), Context.class, null);
            String str5 = MediationValueUtil.objectValue(sparseArray.get(50002), String.class, null);
            Objects.toString(context3);
            if (TextUtils.isEmpty(str5)) {
                this.unifiedAD = new NativeUnifiedAD(context3, str4, this.unifiedListener);
            } else {
                this.unifiedAD = new NativeUnifiedAD(context3, str4, this.unifiedListener, str5);
            }
            if (!Thread.currentThread().getName().equals("gm_t_main")) {
                ContextUtils.reportNotMainThread(context3, getClass().getName());
            }
        } else if (i == 40037) {
            Object objectValue3 = MediationValueUtil.objectValue(sparseArray.get(10004), Object.class, null);
            int intValue6 = MediationValueUtil.objectValue(sparseArray.get(10013), Integer.class, 0).intValue();
            Objects.toString(objectValue3);
            if (this.unifiedAD != null) {
                this.callback = AdnAdapterBridgeWrapper.covertToFunction(objectValue3);
                this.unifiedAD.loadData(intValue6);
            }
        } else if (i == 40025) {
            Map map4 = MediationValueUtil.objectValue(sparseArray.get(50010), Map.class, null);
            Objects.toString(map4);
            if (map4 != null) {
                // Extra user data is set globally on the SDK, so it affects every adapter, not
                // only this one.
                GlobalSetting.setExtraUserData(map4);
            }
        }
        return null;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // The applyFunction result is discarded; this bridge always returns null.
        applyFunction(i, AdnAdapterValueSetBuilder.converToSparseArray(valueSet), cls);
        return null;
    }

    @Override
    public SparseArray<Object> get() {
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
