package gdt.mediation;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

import java.util.function.Function;

/**
 * One loaded native ad on the GDT side. Its values and events go to mGMAd, the mediation SDK's side
 * of the ad: native values 1001, exposure 1008, click 1009, render success 1010, render fail 1011.
 */
public class MediationAdHolder extends MediationBaseAdBridge {
    public final GdtNativeLoader gmLoader;
    public boolean bidding;

    public MediationAdHolder(GdtNativeLoader gmLoader, Function<SparseArray<Object>, Object> gmAd) {
        super(gmAd);
        this.gmLoader = gmLoader;
    }

    /** A bidding ad that is not priced by the server reports its own price. */
    public boolean isClientBidding() {
        return this.bidding && !this.gmLoader.isServerBidding();
    }

    /** A server-bid ad reports only its price level. */
    public boolean isMultiBidding() {
        return this.gmLoader.isServerBidding();
    }

    void send(int code, SparseArray<Object> data) {
        if (this.mGMAd != null) {
            data.put(-99999987, code);
            data.put(-99999985, Void.class);
            this.mGMAd.apply(data);
        }
    }

    public void notifyNativeValue(SparseArray<Object> extras) {
        send(1001, extras);
    }
}
