/*
 * Dispatches a click on the local manga screen to a static LocalMangaActivity handler chosen by
 * mode, passing the stored activity and the view: mode 0 calls onBackClick and any other mode
 * calls onImportClick.
 */
package com.brivalor.reader.ui.activity;

import android.view.View;

public final class LocalMangaClickListener implements View.OnClickListener {
    public final int mode;
    public final LocalMangaActivity activity;

    public LocalMangaClickListener(LocalMangaActivity localMangaActivity, int mode) {
        this.mode = mode;
        this.activity = localMangaActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LocalMangaActivity.onBackClick(this.activity, view);
                break;
            default:
                LocalMangaActivity.onImportClick(this.activity, view);
                break;
        }
    }
}
