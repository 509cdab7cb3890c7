package task;

import listener.HandlerListenerDelegate;

/** Part of the fetch2 stand-in: a listener call posted to the main thread. */
public final class ListenerTask implements Runnable {
    public static final int DOWNLOAD_ENDED = 2;

    private final int kind;
    private final HandlerListenerDelegate handler;
    private final String namespace;

    public ListenerTask(int kind, HandlerListenerDelegate handler, String namespace) {
        this.kind = kind;
        this.handler = handler;
        this.namespace = namespace;
    }

    @Override
    public void run() {
        if (kind == DOWNLOAD_ENDED) {
            handler.onDownloadEnded(namespace);
        }
    }
}
