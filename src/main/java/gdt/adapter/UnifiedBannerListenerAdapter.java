package gdt.adapter;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

/**
 * Forwards banner-view events to a BannerAdapter: a received ad goes to its callback as 60000
 * with the banner view under 50005, an error through BannerAdapter.sendError.
 */
public final class UnifiedBannerListenerAdapter implements UnifiedBannerADListener {
    public final BannerAdapter owner;

    public UnifiedBannerListenerAdapter(BannerAdapter bannerAdapter) {
        this.owner = bannerAdapter;
    }

    @Override
    public void onADReceive() {
        if (this.owner.callback != null) {
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60000);
            values.put(-99999985, null);
            values.put(50005, this.owner.bannerView);
            this.owner.callback.apply(values);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        BannerAdapter.sendError(this.owner, adError);
    }
}
