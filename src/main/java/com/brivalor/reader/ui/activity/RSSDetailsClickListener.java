/*
 * Dispatches clicks on the RSS details screen to six static RSSDetailsActivity handlers, picked by
 * the mode fixed at construction, each given the stored activity and the view. Modes 0 to 4 cover
 * back, share, favorite, full text and previous.
 */
package com.brivalor.reader.ui.activity;

import android.view.View;

public final class RSSDetailsClickListener implements View.OnClickListener {
    public final int mode;
    public final RSSDetailsActivity activity;

    public RSSDetailsClickListener(RSSDetailsActivity rssDetailsActivity, int mode) {
        this.mode = mode;
        this.activity = rssDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                RSSDetailsActivity.onBackClick(this.activity, view);
                break;
            case 1:
                RSSDetailsActivity.onShareClick(this.activity, view);
                break;
            case 2:
                RSSDetailsActivity.onFavoriteClick(this.activity, view);
                break;
            case 3:
                RSSDetailsActivity.onReadFullTextClick(this.activity, view);
                break;
            case 4:
                RSSDetailsActivity.onPreviousClick(this.activity, view);
                break;
            // Any mode above 4 or below 0 calls onNextClick, so a new case must come before this
            // one.
            default:
                RSSDetailsActivity.onNextClick(this.activity, view);
                break;
        }
    }
}
