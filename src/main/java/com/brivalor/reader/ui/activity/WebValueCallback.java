package com.brivalor.reader.ui.activity;

import android.webkit.ValueCallback;

public final class WebValueCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(String value) {
        // Receives the result of an evaluated script.
        WebActivity.onScriptEvaluated(value);
    }
}
