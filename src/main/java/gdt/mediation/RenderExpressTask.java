/*
 * Runnable that asks the holder's express ad view to render; nothing happens while the holder has
 * no view.
 */
package gdt.mediation;

import com.qq.e.ads.nativ.NativeExpressADView;

public final class RenderExpressTask implements Runnable {
    
    public final ExpressAdHolder holder;

    public RenderExpressTask(ExpressAdHolder holder) {
        this.holder = holder;
    }

    public void run() {
        NativeExpressADView view = this.holder.view;
        if (view != null) {
            view.render();
        }
    }
}
