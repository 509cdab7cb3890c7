/*
 * Forwards the native ad SDK's load result to its owning BannerAdapter, whose extraHolder field
 * and callback it writes and calls directly.
 */
package app.callback;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import gdt.adapter.BannerAdapter;
import gdt.adapter.ExtraHolder;

import java.util.List;

/**
 * BannerAdapter's self-rendering load listener (kind 1): the first loaded ad goes to the adapter's
 * callback as 60000 with its ExtraHolder under 50005; an error goes through sendError.
 */
public final class UnifiedAdListener implements NativeADUnifiedListener {
    public final BannerAdapter owner;
    public final int kind;

    public UnifiedAdListener(BannerAdapter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // If the list is null or empty, or the owner has no callback, the load is dropped
        // silently: extraHolder is not replaced and no error is sent.
        if (list != null && list.size() > 0 && owner.callback != null) {
            ExtraHolder extraHolder = new ExtraHolder();
            // Only the first ad is kept, and any further ads in the list are ignored.
            extraHolder.ad = list.get(0);
            owner.extraHolder = extraHolder;
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60000);
            values.put(-99999985, null);
            values.put(50005, extraHolder);
            owner.callback.apply(values);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        BannerAdapter.sendError(owner, adError);
    }
}
