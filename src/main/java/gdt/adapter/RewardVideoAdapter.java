/*
 * Runs a rewarded video ad for the host through command codes sent to applyFunction. Code 40000
 * builds the RewardVideoAD, 40001 adds server-side verification options to it, and 40002 stores
 * the host callback and starts the load. Codes 40001 and 40002 do nothing until 40000 has built an
 * ad from a non-null context. RewardVideoListenerAdapter reports results through the callback
 * field and, once loaded, through a RewardVideoHolder that ensureHolder creates on demand. Every
 * applyFunction branch returns null.
 */
package gdt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.setting.GlobalSetting;

import gdt.mediation.ContextUtils;

import java.util.Map;
import java.util.function.Function;

public class RewardVideoAdapter extends AdnAdapterBaseFunction implements Bridge {
    /**
     * Set only when 40002 runs with an existing ad. The listener skips load, cache and error
     * events while it is null.
     */
    public Function callback;
    public final RewardVideoListenerAdapter listener = new RewardVideoListenerAdapter(this);
    public RewardVideoAD rewardVideoAD;
    /**
     * Created lazily by ensureHolder, once per adapter, and handed to the host in load and cache
     * events.
     */
    public RewardVideoHolder videoHolder;

    @Override
    public final Object applyFunction(int code, SparseArray values, Class type) {
        if (code == 40000) {
            // The Boolean under 50001 is negated before use. A missing value defaults to FALSE and
            // yields true for the constructor flag, while a true value yields false.
            boolean volumeOn = !MediationValueUtil.objectValue(values.get(50001), Boolean.class, Boolean.FALSE).booleanValue();
            String token = MediationValueUtil.objectValue(values.get(50002), String.class, null);
            String slotId = MediationValueUtil.objectValue(values.get(50000), String.class, null);
            Context context = MediationValueUtil.objectValue(values.get(10000), Context.class, null);
            // A null context builds nothing and leaves rewardVideoAD unchanged.
            if (context != null) {
                // A non-empty token selects the five-argument constructor; a null or empty token
                // uses the four-argument one.
                this.rewardVideoAD = !TextUtils.isEmpty(token) ? new RewardVideoAD(context, slotId, this.listener, volumeOn, token) : new RewardVideoAD(context, slotId, this.listener, volumeOn);
                if (!Thread.currentThread().getName().equals("gm_t_main")) {
                    ContextUtils.reportNotMainThread(context, getClass().getName());
                }
            }
        } else if (code == 40001) {
            String userId = MediationValueUtil.objectValue(values.get(50003), String.class, null);
            String customData = MediationValueUtil.objectValue(values.get(50004), String.class, null);
            ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
            // Each field is set on the builder only when it is non-null.
            if (userId != null) {
                builder.setUserId(userId);
            }
            if (customData != null) {
                builder.setCustomData(customData);
            }
            // Options are applied only when an ad exists and either userId is non-null or
            // customData is non-empty. A null userId with an empty customData applies nothing,
            // while any non-null userId, even an empty one, applies the options.
            if ((userId != null || !TextUtils.isEmpty(customData)) && this.rewardVideoAD != null) {
                this.rewardVideoAD.setServerSideVerificationOptions(builder.build());
            }
        } else if (code == 40002) {
            Object callbackValue = MediationValueUtil.objectValue(values.get(10004), Object.class, null);
            if (this.rewardVideoAD != null) {
                // The callback is replaced only when an ad exists, so a load before 40000 keeps
                // the old callback.
                this.callback = AdnAdapterBridgeWrapper.covertToFunction(callbackValue);
                this.rewardVideoAD.loadAD();
            }
        } else if (code == 40025) {
            Map extras = MediationValueUtil.objectValue(values.get(50010), Map.class, null);
            if (extras != null) {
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

    public final void ensureHolder() {
        // The holder captures rewardVideoAD when it is first created. A later 40000 that builds a
        // new ad does not update the holder.
        if (this.videoHolder == null) {
            RewardVideoAD rewardVideoAD = this.rewardVideoAD;
            RewardVideoHolder rewardVideoHolder = new RewardVideoHolder();
            rewardVideoHolder.rewardVideoAD = rewardVideoAD;
            this.videoHolder = rewardVideoHolder;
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
