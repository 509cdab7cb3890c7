/*
 * Routes clicks in the web screen to WebActivity with the stored activity and view: mode 0 calls
 * the close handler, mode 1 refresh, mode 2 forward, and any other value the bookmark handler.
 */
package com.brivalor.reader.ui.activity;

import android.view.View;

public final class WebClickListener implements View.OnClickListener {
    public final int mode;
    public final WebActivity activity;

    public WebClickListener(WebActivity webActivity, int mode) {
        this.mode = mode;
        this.activity = webActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                WebActivity.onCloseClick(this.activity, view);
                break;
            case 1:
                WebActivity.onRefreshClick(this.activity, view);
                break;
            case 2:
                WebActivity.onForwardClick(this.activity, view);
                break;
            // An out-of-range mode reaches the bookmark handler rather than failing.
            default:
                WebActivity.onBookmarkClick(this.activity, view);
                break;
        }
    }
}
