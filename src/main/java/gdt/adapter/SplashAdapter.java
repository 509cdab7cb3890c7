/*
 * Wraps a SplashAD for the host through command codes sent to applyFunction. Unlike the banner and
 * reward adapters, applyFunction returns values here, and call passes them back cast to the
 * caller's type. Some codes read from the ad (ECPM, ECPM level, validity, extra info), some show
 * it in a given ViewGroup, and others report bidding results, store the host callback or release
 * the ad. The notify methods send fixed event codes through the stored callback and do nothing
 * while it is null.
 */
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
import java.util.function.Function;

public final class SplashAdapter extends AdnAdapterBaseFunction implements Bridge {
    /**
     * Stored by code 40009 alone and read by every notify method.
     */
    public Function callback;
    public SplashAD splashAD;
    public SplashHolder splashHolder;

    @Override
    public final Object applyFunction(int code, SparseArray values, Class type) {
        if (code == 40003) {
            // Returns -1 when there is no ad; the ECPM level below falls back to an empty string.
            return this.splashAD != null ? this.splashAD.getECPM() : -1;
        } else if (code == 40004) {
            return this.splashAD != null ? this.splashAD.getECPMLevel() : "";
        } else {
            // Stays null unless 40015 finds an ad, so 40015 returns null when there is none.
            Map extraInfo = null;
            if (code == 40008) {
                ViewGroup viewGroup = MediationValueUtil.objectValue(values.get(50013), ViewGroup.class, null);
                // Both the ad and the container must be non-null; otherwise the show request is
                // dropped without any event.
                if (this.splashAD != null && viewGroup != null) {
                    this.splashAD.showAd(viewGroup);
                }
            } else if (code == 40029) {
                ViewGroup viewGroup = MediationValueUtil.objectValue(values.get(50013), ViewGroup.class, null);
                if (this.splashAD != null && viewGroup != null) {
                    this.splashAD.showFullScreenAd(viewGroup);
                }
            } else if (code == 40009) {
                // The callback comes from key 50009, not from the 10004 key the other adapters use
                // for their load callbacks.
                this.callback = AdnAdapterBridgeWrapper.covertToFunction(MediationValueUtil.objectValue(values.get(50009), Object.class, null));
            } else if (code == 40010) {
                // Returns false when there is no ad.
                return this.splashAD != null ? this.splashAD.isValid() : false;
            } else if (code == 40011) {
                // The ad is cleared before the holder is released. The holder is set to null after
                // release, so a second 40011 does not release it again.
                this.splashAD = null;
                if (this.splashHolder != null) {
                    this.splashHolder.release();
                    this.splashHolder = null;
                }
            } else if (code == 40012) {
                // Returns true once the ad has been released or if it was never set.
                return this.splashAD == null;
            } else if (code == 40013) {
                // The price defaults to 0 when absent, and 0 is still sent as a win notification.
                int price = MediationValueUtil.objectValue(values.get(50007), Integer.class, 0).intValue();
                if (this.splashAD != null) {
                    this.splashAD.sendWinNotification(price);
                }
            } else if (code == 40014) {
                Map extras = MediationValueUtil.objectValue(values.get(50010), Map.class, null);
                if (extras != null && this.splashAD != null) {
                    int lossReason = ValueUtils.toInt(extras.get("bidding_lose_reason"));
                    // Only a positive loss reason is reported, with 0 and null as the other two
                    // arguments; a reason of 0 or below sends nothing.
                    if (lossReason > 0) {
                        this.splashAD.sendLossNotification(0, lossReason, null);
                    }
                }
            } else if (code == 40015) {
                if (this.splashAD != null) {
                    extraInfo = this.splashAD.getExtraInfo();
                }
                return extraInfo;
            }
        }
        return null;
    }

    @Override
    public <T> T call(int code, ValueSet valueSet, Class<T> type) {
        // Unchecked cast: a caller that asks for the wrong type gets a ClassCastException where it
        // uses the result.
        return (T) applyFunction(code, AdnAdapterValueSetBuilder.converToSparseArray(valueSet), type);
    }

    /**
     * Each notify method sends one fixed code with Void.class under -99999985: clicked 60004,
     * closed 60015, dismissed 60014, shown 60009, skipped 60013.
     */
    public void notifyAdClicked() {
        if (this.callback != null) {
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60004);
            values.put(-99999985, Void.class);
            this.callback.apply(values);
        }
    }

    public void notifyAdClosed() {
        if (this.callback != null) {
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60015);
            values.put(-99999985, Void.class);
            this.callback.apply(values);
        }
    }

    public void notifyAdDismissed() {
        if (this.callback != null) {
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60014);
            values.put(-99999985, Void.class);
            this.callback.apply(values);
        }
    }

    public void notifyAdShown() {
        if (this.callback != null) {
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60009);
            values.put(-99999985, Void.class);
            this.callback.apply(values);
        }
    }

    public void notifyAdSkipped() {
        if (this.callback != null) {
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60013);
            values.put(-99999985, Void.class);
            this.callback.apply(values);
        }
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
