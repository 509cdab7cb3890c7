package com.brivalor.reader.ui.activity;

import android.webkit.ValueCallback;

public final class WebValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        // Receives the result of an evaluated script. A non-String value throws
        // ClassCastException.
        WebActivity.WebAppInterface.onScriptEvaluated((String) obj);
    }
}
