/*
 * Reads a launch value from RSSDetailsActivity on each invoke: mode 0 returns the subscription id
 * extra and any other mode returns the unread flag extra, both through static accessors that take
 * the activity.
 */
package com.brivalor.reader.ui.activity;

import kotlin.jvm.functions.Function0;

public final class RSSDetailsSupplier implements Function0 {
    public final int mode;
    public final RSSDetailsActivity activity;

    public RSSDetailsSupplier(RSSDetailsActivity rssDetailsActivity, int mode) {
        this.mode = mode;
        this.activity = rssDetailsActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return RSSDetailsActivity.getSubscriptionIdExtra(this.activity);
            default:
                return RSSDetailsActivity.getIsUnreadExtra(this.activity);
        }
    }
}
