/*
 * Gives MangaActivity values on demand through a no-argument function: mode 0 reads the id extra,
 * mode 1 the title extra, and any other mode builds the chapter adapter, with the handler called
 * afresh on each invoke.
 */
package com.brivalor.reader.ui.activity;

import kotlin.jvm.functions.Function0;

public final class MangaSupplier implements Function0 {
    public final int mode;
    public final MangaActivity activity;

    public MangaSupplier(MangaActivity mangaActivity, int mode) {
        this.mode = mode;
        this.activity = mangaActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return MangaActivity.readIdExtra(this.activity);
            case 1:
                return MangaActivity.readTitleExtra(this.activity);
            default:
                return MangaActivity.createChapterAdapter(this.activity);
        }
    }
}
