package gdt.mediation;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/** A bid GDT ad: it hears back when it loses. */
public final class BiddingAdHolder {
    public final NativeUnifiedADData adData;
    public final String name;

    public BiddingAdHolder(NativeUnifiedADData adData, String name) {
        this.adData = adData;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
