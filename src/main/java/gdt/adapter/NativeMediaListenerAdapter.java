/*
 * Forwards a native ad's video playback events to its NativeMediaHolder. Clicks and completion go
 * to holder methods. Error, pause, resume and start are sent as maps through the holder's
 * callback, with Void.class under key -99999985, and are skipped while that callback is null.
 * Init, loaded, loading, ready and stop are ignored.
 */
package gdt.adapter;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;


public final class NativeMediaListenerAdapter implements NativeADMediaListener {
    /**
     * The holder is fixed at construction and never checked for null, so a null owner fails on the
     * first event that reaches it.
     */
    public final NativeMediaHolder owner;

    public NativeMediaListenerAdapter(NativeMediaHolder nativeMediaHolder) {
        this.owner = nativeMediaHolder;
    }

    @Override
    public void onVideoClicked() {
        // No callback check is made here, unlike the map-building events below.
        this.owner.notifyVideoClicked();
    }

    @Override
    public void onVideoCompleted() {
        this.owner.notifyVideoCompleted();
    }

    @Override
    public final void onVideoError(AdError adError) {
        NativeMediaHolder nativeMediaHolder = this.owner;
        if (nativeMediaHolder.callback != null) {
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60010);
            values.put(-99999985, Void.class);
            // The error is wrapped in AdErrorInfo under key 50006, the same key
            // BannerAdapter.sendError uses, but with event code 60010.
            values.put(50006, new AdErrorInfo(adError));
            nativeMediaHolder.callback.apply(values);
        }
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public final void onVideoLoaded(int videoDuration) {
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoPause() {
        // Start, pause and resume build the same map and differ only in the event code: 60018,
        // 60019 and 60020.
        NativeMediaHolder nativeMediaHolder = this.owner;
        if (nativeMediaHolder.callback != null) {
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60019);
            values.put(-99999985, Void.class);
            nativeMediaHolder.callback.apply(values);
        }
    }

    @Override
    public void onVideoReady() {
    }

    @Override
    public void onVideoResume() {
        NativeMediaHolder nativeMediaHolder = this.owner;
        if (nativeMediaHolder.callback != null) {
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60020);
            values.put(-99999985, Void.class);
            nativeMediaHolder.callback.apply(values);
        }
    }

    @Override
    public void onVideoStart() {
        NativeMediaHolder nativeMediaHolder = this.owner;
        if (nativeMediaHolder.callback != null) {
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60018);
            values.put(-99999985, Void.class);
            nativeMediaHolder.callback.apply(values);
        }
    }

    @Override
    public void onVideoStop() {
    }
}
