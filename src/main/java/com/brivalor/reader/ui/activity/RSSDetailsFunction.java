/*
 * Delivers a single value to RSSDetailsActivity: mode 0 casts it to an Integer for the collect
 * toggle handler, mode 1 to a List for the data list handler, and any other mode to an RSSItem for
 * the item handler. A value of the wrong type throws ClassCastException.
 */
package com.brivalor.reader.ui.activity;

import com.brivalor.reader.bean.RSSItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RSSDetailsFunction implements Function1 {
    public final int mode;
    public final RSSDetailsActivity activity;

    public RSSDetailsFunction(RSSDetailsActivity rssDetailsActivity, int mode) {
        this.mode = mode;
        this.activity = rssDetailsActivity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                return RSSDetailsActivity.onCollectToggled(this.activity, (Integer) value);
            case 1:
                return RSSDetailsActivity.onDataListLoaded(this.activity, (List) value);
            default:
                return RSSDetailsActivity.onItemLoaded(this.activity, (RSSItem) value);
        }
    }
}
