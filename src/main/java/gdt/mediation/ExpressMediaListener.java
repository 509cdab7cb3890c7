/*
 * Ties a NativeExpressMediaListener to the one ExpressAdWrapper it is built with, kept in a final
 * public field.
 */
package gdt.mediation;

import com.qq.e.ads.nativ.NativeExpressMediaListener;

/** Video listener of one express ad. */
public final class ExpressMediaListener implements NativeExpressMediaListener {
    public final ExpressAdWrapper wrapper;

    public ExpressMediaListener(ExpressAdWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
