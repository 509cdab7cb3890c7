package listener;

import com.tonyodev.fetch2.Download;

/** Part of the fetch2 stand-in: hears that a download was queued. */
public interface DownloadListener {
    void onQueued(Download download, boolean waitingOnNetwork);
}
