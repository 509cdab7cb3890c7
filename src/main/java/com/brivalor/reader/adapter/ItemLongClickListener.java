/*
 * Routes a long press on a row to a static handler chosen by kind, passing the stored adapter, the
 * row position fixed at construction, and the view. The handler's boolean is returned as the
 * consumed flag.
 */
package com.brivalor.reader.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public ItemLongClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                return HomeAdapter.dispatchItemLongClick((HomeAdapter) this.adapter, this.position, view);
            default:
                return RSSItemAdapter.dispatchItemLongClick((RSSItemAdapter) this.adapter, this.position, view);
        }
    }
}
