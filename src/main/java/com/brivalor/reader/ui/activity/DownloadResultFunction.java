/*
 * Turns a single-argument callback into a call on one of four static DownloadActivity handlers,
 * with the stored activity passed first. Modes 0 and 1 expect a Boolean, while mode 2 and every
 * other value expect a List, and a value of another type makes the cast throw ClassCastException.
 */
package com.brivalor.reader.ui.activity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DownloadResultFunction implements Function1 {
    public final int mode;
    public final DownloadActivity activity;

    public DownloadResultFunction(DownloadActivity downloadActivity, int mode) {
        this.mode = mode;
        this.activity = downloadActivity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                return DownloadActivity.onAllDownloadsCompleted(this.activity, (Boolean) value);
            case 1:
                return DownloadActivity.onManagerReady(this.activity, (Boolean) value);
            case 2:
                return DownloadActivity.onGroupIdsChanged(this.activity, (List) value);
            default:
                return DownloadActivity.onDownloadProgressChanged(this.activity, (List) value);
        }
    }
}
