/*
 * Dispatches the home screen's button clicks to eight static HomeFragment handlers. Each listener
 * instance is bound to one fragment and one selector, and the selector picks the handler on every
 * click.
 */
package com.brivalor.reader.ui.fragment;

import android.view.View;

public final class HomeFragmentClickListener implements View.OnClickListener {

    public final int selector;

    public final HomeFragment fragment;

    public HomeFragmentClickListener(HomeFragment homeFragment, int selector) {
        this.selector = selector;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Selector values: 0 scan, 1 add RSS, 2 layout mode, 3 download, 4 sort, 5 pro upgrade, 6
        // my-subscriptions tab. Seven and any other value, negatives included, go to the history
        // tab handler.
        switch (this.selector) {
            case 0:
                HomeFragment.onScanClick(this.fragment, view);
                return;
            case 1:
                HomeFragment.onAddRssClick(this.fragment, view);
                return;
            case 2:
                HomeFragment.onLayoutModeClick(this.fragment, view);
                return;
            case 3:
                HomeFragment.onDownloadClick(this.fragment, view);
                return;
            case 4:
                HomeFragment.onSortClick(this.fragment, view);
                return;
            case 5:
                HomeFragment.onProUpgradeClick(this.fragment, view);
                return;
            case 6:
                HomeFragment.onMySubsTabClick(this.fragment, view);
                return;
            default:
                HomeFragment.onHistoryTabClick(this.fragment, view);
                return;
        }
    }
}
