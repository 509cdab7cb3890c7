package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.DownloadBlockInfo;

/** Stand-in for fetch2's listener with nothing done on any call. */
public abstract class AbstractFetchListener implements FetchListener {
    @Override public void onAdded(Download download) {}
    @Override public void onQueued(Download download, boolean waitingOnNetwork) {}
    @Override public void onStarted(Download download) {}
    @Override public void onDownloadBlockUpdated(Download download, DownloadBlockInfo downloadBlock, int totalBlocks) {}
    @Override public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {}
    @Override public void onCompleted(Download download) {}
    @Override public void onError(Download download, Error error, Throwable throwable) {}
    @Override public void onPaused(Download download) {}
    @Override public void onResumed(Download download) {}
    @Override public void onRemoved(Download download) {}
}
