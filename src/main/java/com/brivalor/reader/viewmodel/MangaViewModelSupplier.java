/*
 * Supplies MangaViewModel's cache directory or its Fetch instance through a no-argument Kotlin
 * function, usable as a lazy initializer.
 */
package com.brivalor.reader.viewmodel;

import kotlin.jvm.functions.Function0;

public final class MangaViewModelSupplier implements Function0 {

    public final int selector;

    public final MangaViewModel model;

    public MangaViewModelSupplier(MangaViewModel mangaViewModel, int selector) {
        this.selector = selector;
        this.model = mangaViewModel;
    }

    @Override
    public final Object invoke() {
        // Selector 0 returns the cache directory and any other value creates the Fetch object.
        // Each invoke calls the factory again and keeps no result.
        switch (this.selector) {
            case 0:
                return MangaViewModel.resolveCacheDir(this.model);
            default:
                return MangaViewModel.createFetch(this.model);
        }
    }
}
