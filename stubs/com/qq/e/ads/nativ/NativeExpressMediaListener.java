package com.qq.e.ads.nativ;

/** Stand-in for the GDT SDK's express video listener; the placeholder ads play no video. */
public interface NativeExpressMediaListener {
}
