/*
 * Supplies values for MangaReaderActivity on demand: modes 0, 1 and 3 read the manga id, chapter
 * index and source extras, mode 2 loads the chapter list, mode 4 builds the reader adapter, mode 5
 * gives the page count, and any other mode initializes the view model. Every invoke calls the
 * handler again and returns its result unchanged.
 */
package com.brivalor.reader.ui.activity;

import kotlin.jvm.functions.Function0;

public final class MangaReaderSupplier implements Function0 {
    public final int mode;
    public final MangaReaderActivity activity;

    public MangaReaderSupplier(MangaReaderActivity mangaReaderActivity, int mode) {
        this.mode = mode;
        this.activity = mangaReaderActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return MangaReaderActivity.readMangaIdExtra(this.activity);
            case 1:
                return MangaReaderActivity.readChapterIndexExtra(this.activity);
            case 2:
                return MangaReaderActivity.loadChapterList(this.activity);
            case 3:
                return MangaReaderActivity.readSourceExtra(this.activity);
            case 4:
                return MangaReaderActivity.createReaderAdapter(this.activity);
            case 5:
                return MangaReaderActivity.getReaderPageCount(this.activity);
            default:
                return MangaReaderActivity.initReaderViewModel(this.activity);
        }
    }
}
