/*
 * Declares the single operation of showing a splash screen, implemented by SplashViewImpl.
 */
package ads.splash;

public interface SplashView {
    /**
     * 展示闪屏
     */
    void showSplashView();

}
