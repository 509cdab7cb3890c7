package gdt.adapter;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Objects;

/**
 * Forwards native-express events to a BannerAdapter. Load, error and render results go to the
 * adapter's callback. Interaction events go to its nativeHolder.
 */
public final class NativeExpressListenerAdapter implements NativeExpressAD.NativeExpressADListener {
    public final BannerAdapter owner;

    public NativeExpressListenerAdapter(BannerAdapter bannerAdapter) {
        this.owner = bannerAdapter;
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onADClicked(NativeExpressADView nativeExpressADView) {
        Objects.toString(nativeExpressADView);
        NativeExpressHolder nativeExpressHolder = this.owner.nativeHolder;
        if (nativeExpressHolder != null) {
            nativeExpressHolder.notifyAdClicked();
        }
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onADClosed(NativeExpressADView nativeExpressADView) {
        Objects.toString(nativeExpressADView);
        NativeExpressHolder nativeExpressHolder = this.owner.nativeHolder;
        if (nativeExpressHolder != null) {
            nativeExpressHolder.notifyAdClosed();
        }
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onADExposure(NativeExpressADView nativeExpressADView) {
        Objects.toString(nativeExpressADView);
        NativeExpressHolder nativeExpressHolder = this.owner.nativeHolder;
        if (nativeExpressHolder != null) {
            nativeExpressHolder.notifyAdExposure();
        }
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        Objects.toString(nativeExpressADView);
        NativeExpressHolder nativeExpressHolder = this.owner.nativeHolder;
        if (nativeExpressHolder != null) {
            nativeExpressHolder.notifyAdLeftApplication();
        }
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onADLoaded(List list) {
        Objects.toString(list);
        if (list != null) {
            list.size();
        }
        BannerAdapter bannerAdapter = this.owner;
        bannerAdapter.getClass();
        // Only the first view in the list is kept. A null or empty list sends nothing, so that
        // load gets neither a success nor an error.
        if (list != null && list.size() > 0) {
            NativeExpressADView nativeExpressADView = (NativeExpressADView) list.get(0);
            // A fresh holder replaces any earlier one, so later interaction events from any view
            // are reported through this newest holder.
            NativeExpressHolder nativeExpressHolder = new NativeExpressHolder();
            nativeExpressHolder.shown = false;
            nativeExpressHolder.adView = nativeExpressADView;
            bannerAdapter.nativeHolder = nativeExpressHolder;
            SparseArray<Object> newBuilder = new SparseArray<>();
            newBuilder.put(-99999987, 60000);
            newBuilder.put(-99999985, null);
            newBuilder.put(50005, bannerAdapter.nativeHolder);
            bannerAdapter.callback.apply(newBuilder);
        }
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onNoAD(AdError adError) {
        Objects.toString(adError);
        BannerAdapter.sendError(this.owner, adError);
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onRenderFail(NativeExpressADView nativeExpressADView) {
        Objects.toString(nativeExpressADView);
        // Render failure reuses the load-error path with a locally built AdError carrying code
        // 80001. That code is the only way a receiver can tell it apart from a load error.
        BannerAdapter.sendError(this.owner, new AdError(80001, "render fail"));
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        Objects.toString(nativeExpressADView);
        BannerAdapter bannerAdapter = this.owner;
        if (bannerAdapter.callback != null) {
            SparseArray<Object> newBuilder = new SparseArray<>();
            // Render success carries only the event code and no holder; the holder was already
            // delivered by onADLoaded.
            newBuilder.put(-99999987, 60017);
            newBuilder.put(-99999985, null);
            bannerAdapter.callback.apply(newBuilder);
        }
    }
}
