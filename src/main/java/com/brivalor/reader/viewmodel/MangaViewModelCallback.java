/*
 * Implements Fetch's Func callback for MangaViewModel, forwarding a delivered list of group ids
 * either to the method that posts them or to the one that retries those groups' downloads.
 */
package com.brivalor.reader.viewmodel;

import java.util.List;

import com.tonyodev.fetch2core.Func;

public final class MangaViewModelCallback implements Func<Object> {

    public final int selector;

    public final MangaViewModel model;

    public MangaViewModelCallback(MangaViewModel mangaViewModel, int selector) {
        this.selector = selector;
        this.model = mangaViewModel;
    }

    @Override
    public final void call(Object groupIds) {
        // Selector 0 posts the ids and any other selector retries. The argument is cast to List
        // without a check, so this callback must be handed a list.
        switch (this.selector) {
            case 0:
                MangaViewModel.postGroupIds(this.model, (List) groupIds);
                return;
            default:
                MangaViewModel.retryGroupDownloads(this.model, (List) groupIds);
                return;
        }
    }
}
