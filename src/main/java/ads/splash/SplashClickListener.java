/*
 * Handles clicks on the splash ad's views, choosing the reaction by the kind given at construction
 * and passing the matching code to the owning SplashAdView.
 */
package ads.splash;

import android.view.View;

/**
 * 闪屏点击事件
 */
public final class SplashClickListener implements View.OnClickListener {
    public final int kind;
    public final SplashAdView owner;

    public SplashClickListener(SplashAdView splashView, int kind) {
        this.kind = kind;
        owner = splashView;
    }

    @Override
    public final void onClick(View view) {
        // Both branches disable the clicked view first so a second tap cannot fire again; kind 0
        // also marks the owner finished and reports an event.
        switch (kind) {
            case 0:
                view.setEnabled(false);
                owner.finished = true;
                owner.reportEvent("vipClick");
                owner.notifyCallback(owner.vipClickCode);
                return;
            default:
                view.setEnabled(false);
                owner.notifyCallback(owner.clickCode);
                return;
        }

    }
}
