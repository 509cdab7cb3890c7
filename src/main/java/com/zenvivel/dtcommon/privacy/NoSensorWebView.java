/*
 * A WebView that, right after any of its constructors runs, uses reflection to try to switch off
 * device sensors and to set an empty geolocation database path. Every reflective failure is
 * swallowed, so the view is still built when those methods are absent. Its onResume also swallows
 * any exception thrown by WebView.onResume.
 */
package com.zenvivel.dtcommon.privacy;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class NoSensorWebView extends WebView {

    public NoSensorWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        try {
            disableSensors();
        } catch (Exception ignored) {
        }
    }

    public NoSensorWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            disableSensors();
        } catch (Exception ignored) {
        }
    }

    public NoSensorWebView(Context context) {
        super(context);
        try {
            disableSensors();
        } catch (Exception ignored) {
        }
    }

    // Turns off device sensors and geolocation storage through hidden WebView methods
    public final void disableSensors() {
        try {
            // For a direct instance of this class the superclass is android.webkit.WebView, which
            // is where the private methods are looked up.
            Class<?> cls = this.getClass().getSuperclass();
            // This has its own try block, so a missing sensor method does not skip the geolocation
            // call below.
            try {
                Method method = cls.getDeclaredMethod("setDeviceSensorsEnabled", boolean.class);
                method.setAccessible(true);
                method.invoke(this, false);
            } catch (Exception ignored) {
            }
            Method method = cls.getDeclaredMethod("setGeolocationDatabasePath", String.class);
            method.setAccessible(true);
            method.invoke(this, "");
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
        } catch (Exception e) {

        }
    }
}
