/*
 * Routes clicks on the subscription screen to six HomeSubscriptionFragment handlers: add while
 * empty, edit title, select all, close the bottom popup, delete, and mark read. The selector fixed
 * in the constructor chooses one of them for each listener instance.
 */
package com.brivalor.reader.ui.fragment;

import android.view.View;

public final class HomeSubscriptionClickListener implements View.OnClickListener {

    public final int selector;

    public final HomeSubscriptionFragment fragment;

    public HomeSubscriptionClickListener(HomeSubscriptionFragment homeSubscriptionFragment, int selector) {
        this.selector = selector;
        this.fragment = homeSubscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        // Selector 5 and any value outside 0 to 4 go to the mark-read handler, so a stray selector
        // falls through to marking read rather than being ignored.
        switch (this.selector) {
            case 0:
                HomeSubscriptionFragment.onAddEmptyClick(this.fragment, view);
                return;
            case 1:
                HomeSubscriptionFragment.onEditTitleMenuClick(this.fragment, view);
                return;
            case 2:
                HomeSubscriptionFragment.onSelectAllClick(this.fragment, view);
                return;
            case 3:
                HomeSubscriptionFragment.onBottomPopupCloseClick(this.fragment, view);
                return;
            case 4:
                HomeSubscriptionFragment.onDeleteMenuClick(this.fragment, view);
                return;
            default:
                HomeSubscriptionFragment.onMarkReadClick(this.fragment, view);
                return;
        }
    }
}
