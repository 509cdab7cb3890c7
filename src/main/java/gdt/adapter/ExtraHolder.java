package gdt.adapter;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/** The self-rendering ad that BannerAdapter's unified load handed on under 50005. */
public final class ExtraHolder {
    public NativeUnifiedADData ad;
}
