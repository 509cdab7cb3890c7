/*
 * Routes a long press to a static handler for the stored adapter, passing the stored data object
 * and the view. The handler's boolean is returned as the consumed flag.
 */
package com.brivalor.reader.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivalor.reader.bean.MangaDetailsBean;
import com.brivalor.reader.room.entity.ReadingHistoryEntity;

public final class EntryLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object item;

    public EntryLongClickListener(RecyclerView.Adapter adapter, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Kind 0 requires a LocalMangaAdapter plus a MangaDetailsBean; other kinds require a
        // ReadingHistoryAdapter plus a ReadingHistoryEntity, or the casts throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return LocalMangaAdapter.dispatchItemLongClick((LocalMangaAdapter) this.adapter, (MangaDetailsBean) this.item, view);
            default:
                return ReadingHistoryAdapter.handleItemLongClick((ReadingHistoryAdapter) this.adapter, (ReadingHistoryEntity) this.item, view);
        }
    }
}
