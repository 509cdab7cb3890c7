/*
 * Supplies RSSListActivity values on request: modes 0 to 2 read the subscription id, url and title
 * extras, and any other mode builds the list adapter. Each invoke calls the handler anew and
 * returns its result unchanged.
 */
package com.brivalor.reader.ui.activity;

import kotlin.jvm.functions.Function0;

public final class RSSListSupplier implements Function0 {
    public final int mode;
    public final RSSListActivity activity;

    public RSSListSupplier(RSSListActivity rssListActivity, int mode) {
        this.mode = mode;
        this.activity = rssListActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return RSSListActivity.readSubscriptionIdExtra(this.activity);
            case 1:
                return RSSListActivity.readUrlExtra(this.activity);
            case 2:
                return RSSListActivity.readTitleExtra(this.activity);
            default:
                return RSSListActivity.createAdapter(this.activity);
        }
    }
}
