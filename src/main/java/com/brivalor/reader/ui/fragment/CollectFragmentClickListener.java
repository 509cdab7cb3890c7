/*
 * Turns clicks into calls on CollectFragment's popup close, popup delete or select-all handler.
 * The selector chosen at construction decides which one a given listener instance calls.
 */
package com.brivalor.reader.ui.fragment;

import android.view.View;

public final class CollectFragmentClickListener implements View.OnClickListener {

    public final int selector;

    public final CollectFragment fragment;

    public CollectFragmentClickListener(CollectFragment collectFragment, int selector) {
        this.selector = selector;
        this.fragment = collectFragment;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 closes the popup, 1 deletes, and every other value selects all. The clicked
        // view is passed through to the handler.
        switch (this.selector) {
            case 0:
                CollectFragment.onPopupCloseClick(this.fragment, view);
                return;
            case 1:
                CollectFragment.onPopupDeleteClick(this.fragment, view);
                return;
            default:
                CollectFragment.onSelectAllClick(this.fragment, view);
                return;
        }
    }
}
