/*
 * Holds the settings for one splash ad run in public fields: platform order, host activity,
 * container, countdown length and listener. Several getters return fixed values instead of fields.
 */
package ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.brivalor.reader.ui.activity.SplashActivity;

import platform.AdPlatform;

/**
 * 广告配置
 */
public final class SplashConfig {
  public AdPlatform[] adOrderArr;
  public boolean showLogo;
  public SplashActivity activity;
  public int countDownDuration;
  public ViewGroup viewGroup;
  public SplashListener callBack;

  /**
   * Returns the array itself, so a caller that changes it changes this configuration.
   */
  public AdPlatform[] getADVOrderArr() {
    return adOrderArr;
  }

  public SplashListener getCallBack() {
    return callBack;
  }

  public int getClickEyePosition() {
    return 1;
  }

  /**
   * The context is the SplashActivity field, so it is null until activity is set.
   */
  public Activity getContext() {
    return activity;
  }

  public int getCountDownDuration() {
    return countDownDuration;
  }

  public String getHwNativePosID() {
    return null;
  }

  public Long getKSNativePosID() {
    return null;
  }

  public int getLogoBgResId() {
    return -1;
  }

  public String getTtMoreNativePosID() {
    return "YOUR_TT_MORE_NATIVE_POS_ID";
  }

  public String getTtNativePosID() {
    return null;
  }

  public String getTxNativePosID() {
    return null;
  }

  public ViewGroup getViewGroup() {
    return viewGroup;
  }

  public boolean isShowIDOLogo() {
    return false;
  }

  public boolean isShowLogo() {
    return showLogo;
  }

  public boolean isShowVip() {
    return false;
  }
  
  /**
   * Drops the listener and the container so they are no longer reachable from here; activity and
   * the other fields are kept.
   */
  public void clean(){
    callBack = null;
    viewGroup = null;
  }
}
