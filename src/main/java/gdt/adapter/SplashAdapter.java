package gdt.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.splash.SplashAD;

import gdt.mediation.ValueUtils;

import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/**
 * Bridge adapter for splash ads. Unlike the other adapters, call returns what applyFunction gives
 * back. The query codes 40003, 40004, 40010, 40012 and 40015 therefore return values, and every
 * other code returns null.
 */
public final class SplashAdapter extends AdnAdapterBaseFunction implements Bridge {
    public Function callback;
    public SplashAD splashAD;
    public SplashHolder splashHolder;

    @Override
    public final Object applyFunction(int i, SparseArray sparseArray, Class cls) {
        if (i == 40003) {
            SplashAD splashAD = this.splashAD;
            // Returns -1 when no ad is held.
            int ecpm = splashAD != null ? splashAD.getECPM() : -1;
            return ecpm;
        } else if (i == 40004) {
            SplashAD splashAD2 = this.splashAD;
            // Returns an empty string when no ad is held.
            String eCPMLevel = splashAD2 != null ? splashAD2.getECPMLevel() : "";
            return eCPMLevel;
        } else {
            Map map = null;
            if (i == 40008) {
                ViewGroup viewGroup = MediationValueUtil.objectValue(sparseArray.get(50013), ViewGroup.class, null);
                if (this.splashAD != null && viewGroup != null) {
                    viewGroup.toString();
                    this.splashAD.showAd(viewGroup);
                }
            } else if (i == 40029) {
                ViewGroup viewGroup2 = MediationValueUtil.objectValue(sparseArray.get(50013), ViewGroup.class, null);
                if (this.splashAD != null && viewGroup2 != null) {
                    viewGroup2.toString();
                    this.splashAD.showFullScreenAd(viewGroup2);
                }
            } else if (i == 40009) {
                // Only sets the callback, taken from 50009 rather than 10004, and needs no ad. The
                // notify methods stay silent until this runs.
                this.callback = AdnAdapterBridgeWrapper.covertToFunction(MediationValueUtil.objectValue(sparseArray.get(50009), Object.class, null));
            } else if (i == 40010) {
                SplashAD splashAD3 = this.splashAD;
                // Returns false when no ad is held.
                Boolean valueOf = splashAD3 != null ? Boolean.valueOf(splashAD3.isValid()) : false;
                return valueOf;
            } else if (i == 40011) {
                // The ad reference is dropped before the holder is released. Afterwards 40012
                // returns true and the query codes return their defaults.
                this.splashAD = null;
                SplashHolder splashHolder = this.splashHolder;
                if (splashHolder != null) {
                    splashHolder.release();
                    this.splashHolder = null;
                }
            } else if (i == 40012) {
                // True whenever no ad is held, whether one was never set or was cleared by 40011.
                Boolean valueOf2 = this.splashAD == null ? true : false;
                return valueOf2;
            } else if (i == 40013) {
                // The price defaults to 0 when 50007 is absent.
                int intValue = MediationValueUtil.objectValue(sparseArray.get(50007), Integer.class, 0).intValue();
                SplashAD splashAD4 = this.splashAD;
                if (splashAD4 != null) {
                    splashAD4.sendWinNotification(intValue);
                }
            } else if (i == 40014) {
                Map map2 = MediationValueUtil.objectValue(sparseArray.get(50010), Map.class, null);
                Objects.toString(map2);
                if (map2 != null && this.splashAD != null) {
                    int lossReason = ValueUtils.toInt(map2.get("bidding_lose_reason"));
                    // Only a reason that converts to a positive int is reported, sent with price 0
                    // and a null third argument. Anything else sends nothing.
                    if (lossReason > 0) {
                        this.splashAD.sendLossNotification(0, lossReason, null);
                    }
                }
            } else if (i == 40015) {
                SplashAD splashAD5 = this.splashAD;
                if (splashAD5 != null) {
                    // Returns null when no ad is held.
                    map = splashAD5.getExtraInfo();
                }
                Objects.toString(map);
                return map;
            }
        }
        return null;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        return (T) applyFunction(i, AdnAdapterValueSetBuilder.converToSparseArray(valueSet), cls);
    }

    /**
     * Each notify method sends only an event code, and does nothing until 40009 has set a
     * callback.
     */
    public void notifyAdClicked() {
        if (this.callback != null) {
            SparseArray<Object> newBuilder = new SparseArray<>();
            newBuilder.put(-99999987, 60004);
            newBuilder.put(-99999985, Void.class);
            this.callback.apply(newBuilder);
        }
    }

    public void notifyAdClosed() {
        if (this.callback != null) {
            SparseArray<Object> newBuilder = new SparseArray<>();
            newBuilder.put(-99999987, 60015);
            newBuilder.put(-99999985, Void.class);
            this.callback.apply(newBuilder);
        }
    }

    public void notifyAdDismissed() {
        if (this.callback != null) {
            SparseArray<Object> newBuilder = new SparseArray<>();
            newBuilder.put(-99999987, 60014);
            newBuilder.put(-99999985, Void.class);
            this.callback.apply(newBuilder);
        }
    }

    public void notifyAdShown() {
        if (this.callback != null) {
            SparseArray<Object> newBuilder = new SparseArray<>();
            newBuilder.put(-99999987, 60009);
            newBuilder.put(-99999985, Void.class);
            this.callback.apply(newBuilder);
        }
    }

    public void notifyAdSkipped() {
        if (this.callback != null) {
            SparseArray<Object> newBuilder = new SparseArray<>();
            newBuilder.put(-99999987, 60013);
            newBuilder.put(-99999985, Void.class);
            this.callback.apply(newBuilder);
        }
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
