/*
 * Packs a deferred call with a target, a payload and a boolean flag, and the constructor used
 * fixes the mode: the WebActivity constructor sets 0 and the DownloadListener constructor sets 1.
 * On run, mode 0 reports the bookmark save result to WebActivity, and mode 1 forwards the queued
 * Download and flag to the listener.
 */
package com.brivalor.reader.ui.activity;

import com.brivalor.reader.ui.dialog.AddBookmarkDialog;
import com.tonyodev.fetch2.Download;

import listener.DownloadListener;

public final class WebBookmarkRunnable implements Runnable {
    public final int mode;
    public final boolean flag;
    public final Object target;
    public final Object payload;

    public WebBookmarkRunnable(WebActivity webActivity, AddBookmarkDialog addBookmarkDialog, boolean flag) {
        this.mode = 0;
        this.flag = flag;
        this.target = webActivity;
        this.payload = addBookmarkDialog;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                WebActivity.onBookmarkSaved((WebActivity) this.target, (AddBookmarkDialog) this.payload, this.flag);
                return;
            // Target and payload are stored as Object, so the casts below rely on the
            // DownloadListener constructor having been used.
            default:
                ((DownloadListener) this.target).onQueued((Download) this.payload, this.flag);
                return;
        }
    }

    public WebBookmarkRunnable(DownloadListener downloadListener, Download download, boolean flag) {
        this.mode = 1;
        this.target = downloadListener;
        this.payload = download;
        this.flag = flag;
    }
}
