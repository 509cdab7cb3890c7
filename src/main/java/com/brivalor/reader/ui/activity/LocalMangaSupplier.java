/*
 * Supplies a value from LocalMangaActivity without arguments: mode 0 returns the result of the
 * delete success handler, and any other mode returns the adapter built by createAdapter, with the
 * handler called again on every invoke.
 */
package com.brivalor.reader.ui.activity;

import kotlin.jvm.functions.Function0;

public final class LocalMangaSupplier implements Function0 {
    public final int mode;
    public final LocalMangaActivity activity;

    public LocalMangaSupplier(LocalMangaActivity localMangaActivity, int mode) {
        this.mode = mode;
        this.activity = localMangaActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return LocalMangaActivity.onDeleteSucceeded(this.activity);
            default:
                return LocalMangaActivity.createAdapter(this.activity);
        }
    }
}
