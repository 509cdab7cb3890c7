/*
 * Routes a view click, with a stored callback, to the reward-click handler of either the standard
 * pager's or the webtoon pager's ViewHolder, chosen by action.
 */
package com.brivalor.reader.reader.ui.pager.standart;

import android.view.View;

import com.brivalor.reader.reader.ui.pager.webtoon.WebtoonAdapter;

import kotlin.jvm.functions.Function0;

public final class PagerClickListener implements View.OnClickListener {
    // 0 dispatches to PagesAdapter, anything else to WebtoonAdapter.
    public final int action;
    public final Function0 callback;

    public PagerClickListener(int action, Function0 callback) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                PagesAdapter.ViewHolder.handleRewardClick(this.callback, v);
                return;
            // Any nonzero action, not only 1, goes to the webtoon handler.
            default:
                WebtoonAdapter.ViewHolder.handleRewardClick(this.callback, v);
                return;
        }
    }
}
