package ads.splash;

/***
 * 开屏广告
 */
public final class SplashViewImpl implements SplashView {
    public SplashView2 splashView;

    @Override
    public void showSplashView() {
        // Does nothing until splashView has been assigned.
        SplashView2 splashView = this.splashView;
        if (splashView != null) {
            splashView.show();
        }
    }
}
