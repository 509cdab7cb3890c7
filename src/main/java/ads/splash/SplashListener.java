/*
 * Callbacks for the outcomes of a splash ad: success, show, failure, click and VIP click.
 */
package ads.splash;

/**
 * 启屏事件回调
 */
public interface SplashListener {

    void onSuccess();

    void onShow();

    void onFailed();

    void onClick();

    /**
     * 点击VIP时调用
     */
    void onVipClick();
}
