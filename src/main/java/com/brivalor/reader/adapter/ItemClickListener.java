package com.brivalor.reader.adapter;

import android.view.View;

import com.brivalor.reader.bean.MangaListBean;
import com.brivalor.reader.room.entity.ReadingHistoryEntity;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object extra;
    public final Object target;

    /**
     * Arguments arrive as position, first object, kind, second object, which is not the field
     * order.
     */
    public ItemClickListener(int position, Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // target and extra swap roles by kind. For 0 they are the manga and the
        // DownloadListAdapter. Otherwise they are the ReadingHistoryAdapter and the history entry.
        switch (this.kind) {
            case 0:
                DownloadListAdapter.onRowClick((MangaListBean.Manga) this.target, (DownloadListAdapter) this.extra, this.position, view);
                return;
            default:
                ReadingHistoryAdapter.handleItemClick((ReadingHistoryAdapter) this.target, (ReadingHistoryEntity) this.extra, this.position, view);
                return;
        }
    }
}
