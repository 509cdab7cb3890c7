/*
 * Maps a click in the manga reader to one of ten static MangaReaderActivity handlers, passing the
 * stored activity and the clicked view. The mode is fixed at construction, so each instance is
 * bound to one handler: 0 and 1 are the previous and next page handlers, and 2 to 8 cover
 * settings, brightness, direction, read mode, catalog, chapter download and share.
 */
package com.brivalor.reader.ui.activity;

import android.view.View;

public final class MangaReaderClickListener implements View.OnClickListener {
    public final int mode;
    public final MangaReaderActivity activity;

    public MangaReaderClickListener(MangaReaderActivity mangaReaderActivity, int mode) {
        this.mode = mode;
        this.activity = mangaReaderActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MangaReaderActivity.onPrevPageClick(this.activity, view);
                break;
            case 1:
                MangaReaderActivity.onNextPageClick(this.activity, view);
                break;
            case 2:
                MangaReaderActivity.onSettingsClick(this.activity, view);
                break;
            case 3:
                MangaReaderActivity.onBrightnessClick(this.activity, view);
                break;
            case 4:
                MangaReaderActivity.onDirectionClick(this.activity, view);
                break;
            case 5:
                MangaReaderActivity.onReadModeClick(this.activity, view);
                break;
            case 6:
                MangaReaderActivity.onCatalogClick(this.activity, view);
                break;
            case 7:
                MangaReaderActivity.onDownloadChapterClick(this.activity, view);
                break;
            case 8:
                MangaReaderActivity.onShareClick(this.activity, view);
                break;
            // Any value outside 0 to 8 runs the back handler, so a new handler needs its own case
            // ahead of this default.
            default:
                MangaReaderActivity.onBackClick(this.activity, view);
                break;
        }
    }
}
