/*
 * Long clicks go to CustomViewExtKt.consumeLongClick, whose result tells Android whether the event
 * was consumed.
 */
package com.brivalor.reader.ext;

import android.view.View;

public final class ViewLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        return CustomViewExtKt.consumeLongClick(v);
    }
}
