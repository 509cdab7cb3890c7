package gdt.adapter;

import com.qq.e.comm.util.AdError;

/** A GDT error as the adapters hand it to the mediation SDK under 50006. */
public final class AdErrorInfo {
    public final int code;
    public final String message;

    public AdErrorInfo(AdError adError) {
        this.code = adError.getErrorCode();
        this.message = adError.getErrorMsg();
    }
}
