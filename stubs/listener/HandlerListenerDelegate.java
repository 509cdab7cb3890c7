package listener;

import android.os.Handler;

import com.tonyodev.fetch2.FetchImpl;

/** Part of the fetch2 stand-in: on the main thread, starts what is queued once a download ends. */
public final class HandlerListenerDelegate implements ListenerDelegate {
    public final Handler handler;
    private final FetchImpl fetch;

    public HandlerListenerDelegate(Handler handler, FetchImpl fetch) {
        this.handler = handler;
        this.fetch = fetch;
    }

    @Override
    public void onDownloadEnded(String namespace) {
        fetch.startNext();
    }
}
