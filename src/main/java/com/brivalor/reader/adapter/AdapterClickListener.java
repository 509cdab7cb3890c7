package com.brivalor.reader.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One click listener shared by several adapters, bound to a row position.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final int kind;

    public AdapterClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // kind selects the handler: 0 chapter list, 1 download group, 2 home, anything else
        // RSS. The stored adapter must be of that type, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ChapterListAdapter.onRowClick((ChapterListAdapter) this.adapter, this.position, view);
                return;
            case 1:
                DownloadGroupAdapter.onRowClick((DownloadGroupAdapter) this.adapter, this.position, view);
                return;
            case 2:
                HomeAdapter.dispatchItemClick((HomeAdapter) this.adapter, this.position, view);
                return;
            default:
                RSSItemAdapter.dispatchItemClick((RSSItemAdapter) this.adapter, this.position, view);
                return;
        }
    }
}
