/*
 * Shows the wrapped SplashAdView if one has been assigned, and otherwise does nothing.
 */
package ads.splash;

/***
 * 开屏广告
 */
public final class SplashViewImpl implements SplashView {
    public SplashAdView splashView;

    @Override
    public void showSplashView() {
        if (this.splashView != null) {
            this.splashView.show();
        }
    }
}
