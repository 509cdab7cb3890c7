package com.brivalor.reader.ui.activity;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback. Modes 0 and 1 pass an import result on as a Boolean flag and a String.
 */
public final class LocalMangaPairFunction implements Function2 {
    public final int mode;
    public final Object target;

    public LocalMangaPairFunction(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                String str = (String) obj2;
                return LocalMangaActivity.onFolderImported((LocalMangaActivity) this.target, booleanValue, str);
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                String str2 = (String) obj2;
                return LocalMangaActivity.onZipImported((LocalMangaActivity) this.target, booleanValue2, str2);
        }
    }
}
