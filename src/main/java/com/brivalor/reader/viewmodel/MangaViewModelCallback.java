package com.brivalor.reader.viewmodel;

import java.util.List;

import y4.q_2;

public final class MangaViewModelCallback implements q_2 {

    public final int selector;

    public final MangaViewModel model;

    public MangaViewModelCallback(MangaViewModel mangaViewModel, int i) {
        this.selector = i;
        this.model = mangaViewModel;
    }

    /**
     * The argument must be a List in both branches. 0 posts group ids, and any other selector
     * retries those group downloads.
     */
    @Override // y4.q_2
    public final void call(Object obj) {
        switch (this.selector) {
            case 0:
                MangaViewModel.postGroupIds(this.model, (List) obj);
                return;
            default:
                MangaViewModel.retryGroupDownloads(this.model, (List) obj);
                return;
        }
    }
}
