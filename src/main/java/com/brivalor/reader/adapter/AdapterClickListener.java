package com.brivalor.reader.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One click listener shared by several adapters, bound to a row position.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final int dp_to_px;

    public AdapterClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.dp_to_px = i2;
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.Adapter adapter = this.adapter;
        int i = this.position;
        // dp_to_px selects the handler: 0 chapter list, 1 download group, 2 home, anything else
        // RSS. The stored adapter must be of that type, or the cast throws ClassCastException.
        switch (this.dp_to_px) {
            case 0:
                ChapterListAdapter.onRowClick((ChapterListAdapter) adapter, i, view);
                return;
            case 1:
                DownloadGroupAdapter.onRowClick((DownloadGroupAdapter) adapter, i, view);
                return;
            case 2:
                HomeAdapter.dispatchItemClick((HomeAdapter) adapter, i, view);
                return;
            default:
                RSSItemAdapter.dispatchItemClick((RSSItemAdapter) adapter, i, view);
                return;
        }
    }
}
