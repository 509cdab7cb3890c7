/*
 * Maps clicks from the read-history popup onto HomeReadHistoryFragment's close, delete or
 * select-all handler, using the fragment and selector captured when the listener is created.
 */
package com.brivalor.reader.ui.fragment;

import android.view.View;

public final class HomeReadHistoryClickListener implements View.OnClickListener {

    public final int selector;

    public final HomeReadHistoryFragment fragment;

    public HomeReadHistoryClickListener(HomeReadHistoryFragment homeReadHistoryFragment, int selector) {
        this.selector = selector;
        this.fragment = homeReadHistoryFragment;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 closes the popup, 1 deletes, and any other value selects all. The listener
        // keeps no state beyond its two final fields.
        switch (this.selector) {
            case 0:
                HomeReadHistoryFragment.onPopupCloseClick(this.fragment, view);
                return;
            case 1:
                HomeReadHistoryFragment.onPopupDeleteClick(this.fragment, view);
                return;
            default:
                HomeReadHistoryFragment.onPopupSelectAllClick(this.fragment, view);
                return;
        }
    }
}
