/*
 * Receives NativeExpressAD events for a BannerAdapter and turns them into callback maps or into
 * calls on the adapter's NativeExpressHolder. A load wraps the first returned view in a new holder
 * stored on the adapter. Click, close, exposure and leave events then go to that holder, and they
 * are dropped until it exists. Failures go through BannerAdapter.sendError, with a render failure
 * mapped to an AdError of code 80001.
 */
package gdt.adapter;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public final class NativeExpressListenerAdapter implements NativeExpressAD.NativeExpressADListener {
    public final BannerAdapter owner;

    public NativeExpressListenerAdapter(BannerAdapter bannerAdapter) {
        this.owner = bannerAdapter;
    }

    @Override
    public final void onADClicked(NativeExpressADView nativeExpressADView) {
        // Reads owner.nativeHolder at each event, so events follow whichever holder the latest
        // load stored.
        NativeExpressHolder nativeExpressHolder = this.owner.nativeHolder;
        if (nativeExpressHolder != null) {
            nativeExpressHolder.notifyAdClicked();
        }
    }

    @Override
    public final void onADClosed(NativeExpressADView nativeExpressADView) {
        NativeExpressHolder nativeExpressHolder = this.owner.nativeHolder;
        if (nativeExpressHolder != null) {
            nativeExpressHolder.notifyAdClosed();
        }
    }

    @Override
    public final void onADExposure(NativeExpressADView nativeExpressADView) {
        NativeExpressHolder nativeExpressHolder = this.owner.nativeHolder;
        if (nativeExpressHolder != null) {
            nativeExpressHolder.notifyAdExposure();
        }
    }

    @Override
    public final void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        NativeExpressHolder nativeExpressHolder = this.owner.nativeHolder;
        if (nativeExpressHolder != null) {
            nativeExpressHolder.notifyAdLeftApplication();
        }
    }

    @Override
    public final void onADLoaded(List list) {
        BannerAdapter bannerAdapter = this.owner;
        // Calling getClass() on the owner throws NullPointerException if the owner is null.
        bannerAdapter.getClass();
        // A null or empty list sends nothing, so the host gets neither a load event nor an error
        // event. Only the first view is used: with a list of three views, list.get(0) is kept and
        // the other two are ignored.
        if (list != null && list.size() > 0) {
            NativeExpressADView nativeExpressADView = (NativeExpressADView) list.get(0);
            NativeExpressHolder nativeExpressHolder = new NativeExpressHolder();
            // The new holder starts as not shown and replaces any earlier holder.
            nativeExpressHolder.shown = false;
            nativeExpressHolder.adView = nativeExpressADView;
            bannerAdapter.nativeHolder = nativeExpressHolder;
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60000);
            values.put(-99999985, null);
            values.put(50005, bannerAdapter.nativeHolder);
            // Relies on callback having been stored by the load code (40068) that started this
            // load.
            bannerAdapter.callback.apply(values);
        }
    }

    @Override
    public final void onNoAD(AdError adError) {
        BannerAdapter.sendError(this.owner, adError);
    }

    @Override
    public final void onRenderFail(NativeExpressADView nativeExpressADView) {
        BannerAdapter.sendError(this.owner, new AdError(80001, "render fail"));
    }

    @Override
    public final void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        BannerAdapter bannerAdapter = this.owner;
        // Code 60017 is sent with no payload beyond the null under -99999985.
        if (bannerAdapter.callback != null) {
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60017);
            values.put(-99999985, null);
            bannerAdapter.callback.apply(values);
        }
    }
}
