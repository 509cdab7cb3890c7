/*
 * Passes a single value into LocalMangaActivity: mode 0 casts it to a List for the local list
 * handler, and any other mode casts it to a Map for the chapter count handler. The handler's
 * return value is passed back unchanged.
 */
package com.brivalor.reader.ui.activity;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class LocalMangaFunction implements Function1 {
    public final int mode;
    public final LocalMangaActivity activity;

    public LocalMangaFunction(LocalMangaActivity localMangaActivity, int mode) {
        this.mode = mode;
        this.activity = localMangaActivity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                return LocalMangaActivity.onLocalListChanged(this.activity, (List) value);
            default:
                return LocalMangaActivity.onChapterCountsChanged(this.activity, (Map) value);
        }
    }
}
