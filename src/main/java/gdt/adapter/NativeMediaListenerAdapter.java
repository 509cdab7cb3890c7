package gdt.adapter;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.Objects;

/**
 * Forwards native video playback events to a NativeMediaHolder. Init, loaded, loading, ready and
 * stop events are dropped.
 */
public final class NativeMediaListenerAdapter implements NativeADMediaListener {
    public final NativeMediaHolder owner;

    public NativeMediaListenerAdapter(NativeMediaHolder nativeMediaHolder) {
        this.owner = nativeMediaHolder;
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoClicked() {
        // Click and completion are delegated to holder methods; the other forwarded events build
        // their payload here.
        this.owner.notifyVideoClicked();
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoCompleted() {
        this.owner.notifyVideoCompleted();
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public final void onVideoError(AdError adError) {
        Objects.toString(adError);
        NativeMediaHolder nativeMediaHolder = this.owner;
        // Dropped when the holder has no callback.
        if (nativeMediaHolder.callback != null) {
            SparseArray<Object> newBuilder = new SparseArray<>();
            newBuilder.put(-99999987, 60010);
            // Unlike the load-error payloads in the other listeners, key -99999985 holds
            // Void.class here rather than null.
            newBuilder.put(-99999985, Void.class);
            newBuilder.put(50006, new AdErrorInfo(adError));
            nativeMediaHolder.callback.apply(newBuilder);
        }
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoInit() {
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public final void onVideoLoaded(int i) {
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoLoading() {
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoPause() {
        NativeMediaHolder nativeMediaHolder = this.owner;
        if (nativeMediaHolder.callback != null) {
            SparseArray<Object> newBuilder = new SparseArray<>();
            // Start, pause and resume send codes 60018, 60019 and 60020 with no payload beyond the
            // code.
            newBuilder.put(-99999987, 60019);
            newBuilder.put(-99999985, Void.class);
            nativeMediaHolder.callback.apply(newBuilder);
        }
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoReady() {
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoResume() {
        NativeMediaHolder nativeMediaHolder = this.owner;
        if (nativeMediaHolder.callback != null) {
            SparseArray<Object> newBuilder = new SparseArray<>();
            newBuilder.put(-99999987, 60020);
            newBuilder.put(-99999985, Void.class);
            nativeMediaHolder.callback.apply(newBuilder);
        }
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoStart() {
        NativeMediaHolder nativeMediaHolder = this.owner;
        if (nativeMediaHolder.callback != null) {
            SparseArray<Object> newBuilder = new SparseArray<>();
            newBuilder.put(-99999987, 60018);
            newBuilder.put(-99999985, Void.class);
            nativeMediaHolder.callback.apply(newBuilder);
        }
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoStop() {
    }
}
