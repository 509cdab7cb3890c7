/*
 * Unlike fetch2's listener, this one has no onWaitingNetwork, onCancelled or onDeleted.
 */
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.DownloadBlockInfo;

/** Stand-in for fetch2's listener; calls arrive on the main thread. */
public interface FetchListener {
    void onAdded(Download download);
    void onQueued(Download download, boolean waitingOnNetwork);
    void onStarted(Download download);
    void onDownloadBlockUpdated(Download download, DownloadBlockInfo downloadBlock, int totalBlocks);
    void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);
    void onCompleted(Download download);
    void onError(Download download, Error error, Throwable throwable);
    void onPaused(Download download);
    void onResumed(Download download);
    void onRemoved(Download download);
}
