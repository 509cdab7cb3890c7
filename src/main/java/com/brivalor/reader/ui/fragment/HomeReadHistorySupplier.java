/*
 * Exposes five HomeReadHistoryFragment factory methods as a no-argument Kotlin function, so each
 * can be passed as a lazy initializer or supplier. The selector decides which value a given
 * instance produces.
 */
package com.brivalor.reader.ui.fragment;

import kotlin.jvm.functions.Function0;

public final class HomeReadHistorySupplier implements Function0 {

    public final int selector;

    public final HomeReadHistoryFragment fragment;

    public HomeReadHistorySupplier(HomeReadHistoryFragment homeReadHistoryFragment, int selector) {
        this.selector = selector;
        this.fragment = homeReadHistoryFragment;
    }

    @Override
    public final Object invoke() {
        // Selector 0 resolves the entry source, 1 builds the app database, 2 the history DAO and 3
        // the manga DAO; any other value builds the adapter. The factory method runs again on each
        // invoke, and its result is returned as is.
        switch (this.selector) {
            case 0:
                return HomeReadHistoryFragment.resolveEntrySource(this.fragment);
            case 1:
                return HomeReadHistoryFragment.createAppDatabase(this.fragment);
            case 2:
                return HomeReadHistoryFragment.createHistoryDao(this.fragment);
            case 3:
                return HomeReadHistoryFragment.createMangaDao(this.fragment);
            default:
                return HomeReadHistoryFragment.createAdapter(this.fragment);
        }
    }
}
