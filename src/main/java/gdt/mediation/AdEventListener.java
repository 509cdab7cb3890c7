/*
 * Relays the native ad SDK's click and exposure callbacks to the adapter's mediation bridge by
 * packing each event into a SparseArray passed to mGMAd.apply; status changes and errors are
 * accepted but ignored.
 */
package gdt.mediation;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public final class AdEventListener implements NativeADEventListener {
    
    public final MediationAdHolder adBridge;

    public AdEventListener(MediationAdHolder adBridge) {
        this.adBridge = adBridge;
    }

    /**
     * Sends event code 1009 under key -99999987 and Void.class under key -99999985; nothing is
     * sent while mGMAd is null.
     */
    public void onADClicked() {
        MediationBaseAdBridge bridge = this.adBridge;
        if (bridge.mGMAd != null) {
            SparseArray data = new SparseArray();
            data.put(-99999987, 1009);
            data.put(-99999985, Void.class);
            bridge.mGMAd.apply(data);
        }
    }

    /**
     * Same packing as onADClicked, but with event code 1008.
     */
    public void onADExposed() {
        MediationBaseAdBridge bridge = this.adBridge;
        if (bridge.mGMAd != null) {
            SparseArray data = new SparseArray();
            data.put(-99999987, 1008);
            data.put(-99999985, Void.class);
            bridge.mGMAd.apply(data);
        }
    }

    public void onADStatusChanged() {
    }

    public final void onADError(AdError adError) {
    }
}
