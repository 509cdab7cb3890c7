/*
 * Forwards each of its four delegate callbacks unchanged to the matching FetchImpl method and
 * keeps no state of its own.
 */
package listener;

import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.FetchImpl;
import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.DownloadBlockInfo;

import downloader.DownloadDelegate;

/** Part of the fetch2 stand-in: keeps the download records and tells Fetch's listeners. */
public final class DownloadDelegateImpl implements DownloadDelegate {
    private final FetchImpl fetch;

    public DownloadDelegateImpl(FetchImpl fetch) {
        this.fetch = fetch;
    }

    @Override
    public void onStarted(DownloadInfo info) {
        fetch.onStarted(info);
    }

    @Override
    public void onDownloadBlockUpdated(DownloadInfo info, DownloadBlockInfo blockInfo, int totalBlocks) {
        fetch.onBlockUpdated(info, blockInfo, totalBlocks);
    }

    @Override
    public void onComplete(DownloadInfo info) {
        fetch.onCompleted(info);
    }

    @Override
    public void onError(DownloadInfo info, Error error, Throwable throwable) {
        fetch.onError(info, error, throwable);
    }
}
