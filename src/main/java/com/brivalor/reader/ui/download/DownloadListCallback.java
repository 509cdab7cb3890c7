package com.brivalor.reader.ui.download;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DownloadListCallback implements Function1 {

    public final int selector;

    public final DownloadManagerFragment fragment;

    public DownloadListCallback(DownloadManagerFragment downloadManagerFragment, int i) {
        this.selector = i;
        this.fragment = downloadManagerFragment;
    }

    /**
     * Both branches cast the argument to List and return the fragment handler's result. Selector 0
     * handles group ids and others handle progress.
     */
    @Override // r5.l_2
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return DownloadManagerFragment.onGroupIdsChanged(this.fragment, (List) obj);
            default:
                return DownloadManagerFragment.onDownloadProgressChanged(this.fragment, (List) obj);
        }
    }
}
