/*
 * Takes a success flag and a message and forwards both to LocalMangaActivity's folder import
 * result handler for mode 0, or to its zip import handler otherwise. The target is stored as
 * Object and cast on each call, so it must be a LocalMangaActivity.
 */
package com.brivalor.reader.ui.activity;

import kotlin.jvm.functions.Function2;

public final class LocalMangaPairFunction implements Function2 {
    public final int mode;
    public final Object target;

    public LocalMangaPairFunction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object success, Object message) {
        switch (this.mode) {
            case 0:
                return LocalMangaActivity.onFolderImported((LocalMangaActivity) this.target, (Boolean) success, (String) message);
            default:
                return LocalMangaActivity.onZipImported((LocalMangaActivity) this.target, (Boolean) success, (String) message);
        }
    }
}
