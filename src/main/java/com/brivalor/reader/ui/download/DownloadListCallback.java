/*
 * Adapts two DownloadManagerFragment list handlers to a Kotlin one-argument function, so the
 * fragment can pass this object wherever a Function1 taking a list is expected.
 */
package com.brivalor.reader.ui.download;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DownloadListCallback implements Function1 {

    public final int selector;

    public final DownloadManagerFragment fragment;

    public DownloadListCallback(DownloadManagerFragment downloadManagerFragment, int selector) {
        this.selector = selector;
        this.fragment = downloadManagerFragment;
    }

    @Override
    public final Object invoke(Object list) {
        // Selector 0 handles changed group ids and any other value handles a download progress
        // update. The argument is cast to List unchecked, so a non-list throws ClassCastException,
        // and the handler's return value is returned as the result.
        switch (this.selector) {
            case 0:
                return DownloadManagerFragment.onGroupIdsChanged(this.fragment, (List) list);
            default:
                return DownloadManagerFragment.onDownloadProgressChanged(this.fragment, (List) list);
        }
    }
}
