/*
 * Routes a click to one of three actions picked by the mode given at construction: 0 and 1 pass
 * the clicked view to static handlers, and any other value finishes the top activity of
 * ActivityStack.
 */
package com.brivalor.reader.ui;

import android.view.View;

import com.brivalor.reader.ui.activity.MangaReaderActivity;

import stack.ActivityStack;

public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;

    public ActivityClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                TestActivity.onDownloadClicked(v);
                break;
            case 1:
                MangaReaderActivity.onReaderClick(v);
                break;
            default:
                ActivityStack.getInstance().peekActivity().finish();
                break;
        }
    }
}
