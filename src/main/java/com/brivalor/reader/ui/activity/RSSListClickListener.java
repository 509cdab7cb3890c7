/*
 * Sends clicks on the RSS list screen to RSSListActivity with the stored activity and view: mode 0
 * is back, mode 1 the all tab, and any other mode the unread tab. Each case returns at once, so no
 * branch falls through to the next.
 */
package com.brivalor.reader.ui.activity;

import android.view.View;

public final class RSSListClickListener implements View.OnClickListener {
    public final int mode;
    public final RSSListActivity activity;

    public RSSListClickListener(RSSListActivity rssListActivity, int mode) {
        this.mode = mode;
        this.activity = rssListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                RSSListActivity.onBackClick(this.activity, view);
                return;
            case 1:
                RSSListActivity.onAllTabClick(this.activity, view);
                return;
            default:
                RSSListActivity.onUnreadTabClick(this.activity, view);
                return;
        }
    }
}
