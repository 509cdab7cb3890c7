/*
 * Receives an activity result, casts it to a Uri, and hands it with the stored LocalMangaActivity
 * to the folder handler when mode is 0 or to the zip handler for any other mode. The result
 * arrives untyped because the raw ActivityResultCallback is implemented, so a value that is not a
 * Uri fails the cast.
 */
package com.brivalor.reader.ui.activity;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

public final class LocalMangaResultCallback implements ActivityResultCallback {
    public final int mode;
    public final LocalMangaActivity activity;

    public LocalMangaResultCallback(LocalMangaActivity localMangaActivity, int mode) {
        this.mode = mode;
        this.activity = localMangaActivity;
    }

    @Override
    public final void onActivityResult(Object uri) {
        switch (this.mode) {
            case 0:
                LocalMangaActivity.onFolderPicked(this.activity, (Uri) uri);
                return;
            default:
                LocalMangaActivity.onZipPicked(this.activity, (Uri) uri);
                return;
        }
    }
}
