/*
 * Passes one value to MangaReaderActivity: mode 0 casts it to MangaDetailsBean for
 * onDetailsLoaded, and any other mode casts it to Integer for onPageSelected. The handler's result
 * is returned as is.
 */
package com.brivalor.reader.ui.activity;

import com.brivalor.reader.bean.MangaDetailsBean;

import kotlin.jvm.functions.Function1;

public final class MangaReaderFunction implements Function1 {
    public final int mode;
    public final MangaReaderActivity activity;

    public MangaReaderFunction(MangaReaderActivity mangaReaderActivity, int mode) {
        this.mode = mode;
        this.activity = mangaReaderActivity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                return MangaReaderActivity.onDetailsLoaded(this.activity, (MangaDetailsBean) value);
            default:
                return MangaReaderActivity.onPageSelected(this.activity, (Integer) value);
        }
    }
}
