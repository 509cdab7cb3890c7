package com.brivalor.reader.adapter;

import android.view.View;

import com.brivalor.reader.bean.MangaListBean;
import com.brivalor.reader.room.entity.ReadingHistoryEntity;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object extra;
    public final Object dp_to_px;

    /**
     * Arguments arrive as position, first object, kind, second object, which is not the field
     * order.
     */
    public ItemClickListener(int i, Object obj, int i2, Object obj2) {
        this.kind = i2;
        this.dp_to_px = obj;
        this.position = i;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        // dp_to_px and extra swap roles by kind. For 0 they are the manga and the
        // DownloadListAdapter. Otherwise they are the ReadingHistoryAdapter and the history entry.
        switch (this.kind) {
            case 0:
                DownloadListAdapter.onRowClick((MangaListBean.Manga) this.dp_to_px, (DownloadListAdapter) this.extra, this.position, view);
                return;
            default:
                ReadingHistoryAdapter.handleItemClick((ReadingHistoryAdapter) this.dp_to_px, (ReadingHistoryEntity) this.extra, this.position, view);
                return;
        }
    }
}
