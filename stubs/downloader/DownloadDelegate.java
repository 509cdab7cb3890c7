package downloader;

import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.DownloadBlockInfo;

/** Part of the fetch2 stand-in: what a downloader reports. */
public interface DownloadDelegate {
    void onStarted(DownloadInfo info);

    void onDownloadBlockUpdated(DownloadInfo info, DownloadBlockInfo blockInfo, int totalBlocks);

    void onComplete(DownloadInfo info);

    void onError(DownloadInfo info, Error error, Throwable throwable);
}
