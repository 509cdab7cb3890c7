package ads.splash;

import android.view.View;

/**
 * 闪屏点击事件
 */
public final class SplashClickListener implements View.OnClickListener {
    public final int kind;
    public final SplashView2 owner;

    public SplashClickListener(SplashView2 splashView, int i) {
        this.kind = i;
        owner = splashView;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 is the VIP button and any other value is an ordinary click. Both paths disable
        // the view first, so repeated taps do not send the callback twice.
        switch (kind) {
            case 0:
                view.setEnabled(false);
                SplashView2 splashView = owner;
                splashView.finished = true;
                splashView.reportEvent("vipClick");
                splashView.notifyCallback(splashView.vipClickCode);
                return;
            default:
                view.setEnabled(false);
                SplashView2 splashView2 = owner;
                splashView2.notifyCallback(splashView2.clickCode);
                return;
        }

    }
}
