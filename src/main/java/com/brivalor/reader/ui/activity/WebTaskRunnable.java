/*
 * Defers a WebActivity task that holds one value of either type: mode 0 casts it to a WebView for
 * the delayed gap fix, and any other mode casts it to a String script to evaluate.
 */
package com.brivalor.reader.ui.activity;

import android.webkit.WebView;

public final class WebTaskRunnable implements Runnable {
    public final int mode;
    public final WebActivity activity;
    public final Object value;

    public WebTaskRunnable(WebActivity webActivity, Object value, int mode) {
        this.mode = mode;
        this.activity = webActivity;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                WebActivity.onDelayedGapFix(this.activity, (WebView) this.value);
                break;
            default:
                WebActivity.evaluateScript(this.activity, (String) this.value);
                break;
        }
    }
}
