/*
 * Runs one of several unrelated deferred tasks, chosen by an integer case id, using a target and
 * an argument that each branch casts to the types it needs. Cases 17 to 19 forward to payment and
 * WeChat login screen methods. Case 22 drives a whole download through DownloadManagerImpl, and
 * case 23 streams one byte-range slice for a FileDownloader while saving its progress to a
 * per-slice file. The other cases pass a list to a callback or Func. Callers must pair each case
 * id with matching target and argument types, or the casts throw ClassCastException when run
 * executes.
 */
package com.brivalor.reader;

import com.brivalor.reader.bean.PayOrderListBean;
import com.brivalor.reader.pay.PayViewModel;
import com.brivalor.reader.util.GroupedDownloadManager;
import com.brivalor.reader.wxapi.WXEntryActivity;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.DownloadBlockInfo;
import com.tonyodev.fetch2core.Func;

import kotlin.Pair;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import collection.ListUtils;

import group.DownloadGroup;

import downloader.DownloadDelegate;
import downloader.DownloadManagerImpl;
import downloader.Downloader;
import downloader.DownloaderMap;
import downloader.FileDownloader;

import exception.FetchException;

import task.ListenerTask;

import listener.HandlerListenerDelegate;
import listener.ListenerDelegate;

import fetch.DownloadResponse;
import fetch.DownloadSlice;
import fetch.FetchUtils;
import fetch.OutputWriter;
import fetch.SliceRequest;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run. Any id not listed there, such as 20 or 21, falls to the default
     * branch, which treats target as a WindowInsetsDispatcher.
     */
    public final int caseId;

    /**
     * Receiver of the dispatched call. Its type depends on caseId, and for the callback cases it
     * may be null.
     */
    public final Object target;

    /**
     * Payload for the dispatched call, cast per case in the same way as target.
     */
    public final Object argument;

    public DispatchRunnable(final int caseId, final Object target, final Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    public final void run() {
        switch (this.caseId) {
            // Cases 17 to 19 only forward the argument to a UI or view-model method and return at
            // once.
            case 17:
                PayViewModel.showOrderList((PayViewModel) target, (PayOrderListBean) argument);
                return;
            case 18:
                PayViewModel.showPrices((PayViewModel) target, (String) argument);
                return;
            case 19:
                ((WXEntryActivity) target).showLoginSuccess((String) argument);
                return;
            case 22:
                // For case 22, target is the download to run and argument is the manager that owns
                // the clients, locks and listener.
                Download download = (Download) target;
                DownloadManagerImpl downloadManagerImpl = (DownloadManagerImpl) argument;
                try {
                    // Names the thread "namespace-id", for example "main-5", so it can be
                    // identified in logs. A failure to rename is ignored so it cannot stop the
                    // download.
                    Thread.currentThread().setName(download.getNamespace() + "-" + download.getId());
                } catch (Exception ignored) {
                }
                try {
                    Downloader downloader;
                    // URLs that FetchUtils reports as alternate are served by alternateClient; all
                    // others use defaultClient.
                    if (!FetchUtils.isAlternateUrl(download.getUrl())) {
                        downloader = downloadManagerImpl.createDownloader(download, downloadManagerImpl.defaultClient);
                    } else {
                        downloader = downloadManagerImpl.createDownloader(download, downloadManagerImpl.alternateClient);
                    }
                    boolean started;
                    synchronized (downloadManagerImpl.lock) {
                        // The download starts only if its id is still in activeDownloads. If the
                        // entry was removed before this runnable ran, no work is done, but the
                        // cleanup below still runs. When the entry exists, it is replaced by the
                        // new downloader.
                        if (downloadManagerImpl.activeDownloads.containsKey(download.getId())) {
                            downloader.setDelegate(downloadManagerImpl.getFileDownloaderDelegate());
                            downloadManagerImpl.activeDownloads.put(download.getId(), downloader);
                            DownloaderMap downloaderMap = downloadManagerImpl.downloaderMap;
                            int id = download.getId();
                            // Both locks are taken in a fixed order, manager lock first and then
                            // downloaderMap lock, while the downloader is registered.
                            synchronized (downloaderMap.lock) {
                                downloaderMap.downloaders.put(id, downloader);
                            }
                            downloadManagerImpl.logger.debug("DownloadManager starting download " + download);
                            started = true;
                        } else {
                            started = false;
                        }
                    }
                    if (started) {
                        // Runs the transfer outside the manager lock, so other callers are not
                        // blocked for the whole download.
                        downloader.run();
                    }
                    // Removes the download and cleans up after a normal finish. The finally block
                    // repeats the removal, so it also happens when an exception is thrown.
                    downloadManagerImpl.removeDownload(download);
                    downloadManagerImpl.cleaner.clean();
                } catch (Exception e) {
                    downloadManagerImpl.logger.error("DownloadManager failed to start download " + download, e);
                } finally {
                    downloadManagerImpl.removeDownload(download);
                    // On every path, a DOWNLOAD_ENDED task is posted to the listener's handler, so
                    // listeners run on that handler's thread. The cast assumes the listener is a
                    // HandlerListenerDelegate.
                    ListenerDelegate listenerDelegate = downloadManagerImpl.managerListener;
                    if (listenerDelegate != null) {
                        HandlerListenerDelegate delegate = (HandlerListenerDelegate) listenerDelegate;
                        delegate.handler.post(new ListenerTask(ListenerTask.DOWNLOAD_ENDED, delegate, downloadManagerImpl.namespace));
                    }
                }
                return;
            case 23:
                // For case 23, target is the downloader that owns the shared output, and argument
                // is the slice this thread fills.
                FileDownloader fileDownloader = (FileDownloader) target;
                DownloadSlice downloadSlice = (DownloadSlice) argument;
                try {
                    Thread.currentThread().setName(fileDownloader.getDownloadInfo().getNamespace() + "-" + fileDownloader.getDownloadInfo().getId() + "-Slice-" + downloadSlice.getPosition());
                } catch (Exception ignored) {
                }
                // Carries this slice's range and progress, and is sent to the delegate as a block
                // update.
                DownloadBlockInfo downloadBlockInfo = new DownloadBlockInfo();
                downloadBlockInfo.setDownloadId(downloadSlice.getId());
                downloadBlockInfo.setBlockPosition(downloadSlice.getPosition());
                downloadBlockInfo.setDownloadedBytes(downloadSlice.getDownloaded());
                downloadBlockInfo.setStartByte(downloadSlice.getStartBytes());
                downloadBlockInfo.setEndByte(downloadSlice.getEndBytes());
                DownloadInfo downloadInfo = fileDownloader.getDownloadInfo();
                // Resumes from the bytes already fetched. With start 1000 and downloaded 200, the
                // request begins at 1200 and runs to endBytes, and the slice position is passed as
                // position + 1.
                SliceRequest sliceRequest = FetchUtils.getRequestForDownload(downloadInfo, downloadSlice.getStartBytes() + downloadSlice.getDownloaded(), downloadSlice.getEndBytes(), downloadSlice.getPosition() + 1);
                DownloadResponse response = null;
                RandomAccessFile file = null;
                try {
                    // Per-slice progress file under tempDirectory. It always holds a single long
                    // giving the downloaded count.
                    File sliceFile = FetchUtils.getFile(FetchUtils.getDownloadedInfoFilePath(downloadSlice.getId(), downloadSlice.getPosition(), fileDownloader.tempDirectory));
                    file = new RandomAccessFile(sliceFile, "rw");
                    response = fileDownloader.client.execute(sliceRequest, fileDownloader.interruptMonitor);
                    // Streams only when the downloader is still live and the response succeeded.
                    // Otherwise the else branch classifies the failure.
                    if (!fileDownloader.getTerminated() && !fileDownloader.getInterrupted() && response != null && response.isSuccessful()) {
                        fileDownloader.client.onRequestSucceeded(sliceRequest);
                        byte[] buffer = new byte[8192];
                        InputStream byteStream = response.getByteStream();
                        int read = byteStream != null ? byteStream.read(buffer, 0, 8192) : -1;
                        long endBytes;
                        // An end below 1 is treated as 0. This makes remaining zero or negative,
                        // so the loop then proceeds only when totalUnknown is set.
                        if (downloadSlice.getEndBytes() < 1) {
                            endBytes = 0;
                        } else {
                            endBytes = downloadSlice.getEndBytes();
                        }
                        // With start 1000, downloaded 200 and end 1999, remaining is 1999 - 1200 =
                        // 799.
                        long remaining = endBytes - (downloadSlice.getStartBytes() + downloadSlice.getDownloaded());
                        long nanoTime = System.nanoTime();
                        while ((fileDownloader.totalUnknown || remaining > 0) && read != -1 && !fileDownloader.getInterrupted() && !fileDownloader.getTerminated()) {
                            // -1 marks the last chunk once the slice end has been reached
                            int nextRead;
                            // Clamps the last chunk to the slice end. With remaining 799 and read
                            // 8192, only 799 bytes are written, and nextRead becomes -1 so the
                            // loop stops after this write.
                            if (!fileDownloader.totalUnknown && read > remaining) {
                                read = (int) remaining;
                                nextRead = -1;
                            } else {
                                nextRead = read;
                            }
                            // Absolute position in the output where this chunk goes, derived from
                            // the slice start plus its progress.
                            long offset = downloadSlice.getStartBytes() + downloadSlice.getDownloaded();
                            // The lock makes setOffset and write on the shared outputWriter one
                            // step, so chunks from other slices cannot land at this slice's
                            // offset.
                            synchronized (fileDownloader.lock) {
                                if (!fileDownloader.getInterrupted() && !fileDownloader.getTerminated()) {
                                    OutputWriter outputWriter = fileDownloader.outputWriter;
                                    if (outputWriter != null) {
                                        outputWriter.setOffset(offset);
                                    }
                                    OutputWriter outputWriter2 = fileDownloader.outputWriter;
                                    if (outputWriter2 != null) {
                                        outputWriter2.write(read, buffer);
                                    }
                                    if (!fileDownloader.getInterrupted() && !fileDownloader.getTerminated()) {
                                        // Progress is recorded only if the downloader is still
                                        // live after the write. The file is then truncated and
                                        // rewritten with the new total so it can be read back for
                                        // resuming.
                                        downloadSlice.downloaded = downloadSlice.getDownloaded() + (long) read;
                                        file.seek(0);
                                        file.setLength(0);
                                        file.writeLong(downloadSlice.getDownloaded());
                                        // Counter shared by all slices, and updated only under the
                                        // lock.
                                        fileDownloader.downloadedBytes += (long) read;
                                    }
                                    // Block updates are throttled by progressInterval. The timer
                                    // restarts only after an update fires.
                                    if (FetchUtils.hasIntervalElapsed(nanoTime, System.nanoTime(), fileDownloader.progressInterval)) {
                                        if (!fileDownloader.getInterrupted() && !fileDownloader.getTerminated()) {
                                            downloadBlockInfo.setDownloadedBytes(downloadSlice.getDownloaded());
                                            DownloadDelegate delegate = fileDownloader.getDelegate();
                                            if (delegate != null) {
                                                delegate.onDownloadBlockUpdated(fileDownloader.getDownloadInfo(), downloadBlockInfo, fileDownloader.sliceCount);
                                            }
                                        }
                                        nanoTime = System.nanoTime();
                                    }
                                }
                            }
                            // Reads the next chunk only when the last one was not clamped.
                            // Remaining is recomputed only for known sizes, because for unknown
                            // sizes it is not used.
                            if (!fileDownloader.getInterrupted() && !fileDownloader.getTerminated() && nextRead != -1) {
                                InputStream byteStream2 = response.getByteStream();
                                read = byteStream2 != null ? byteStream2.read(buffer, 0, 8192) : -1;
                                if (!fileDownloader.totalUnknown) {
                                    remaining = endBytes - (downloadSlice.getStartBytes() + downloadSlice.getDownloaded());
                                }
                            } else {
                                // Carries -1 forward to end the loop after a clamped chunk. If the
                                // downloader was interrupted or terminated instead, the loop
                                // condition stops it.
                                read = nextRead;
                            }
                        }
                    } else {
                        // Turns a failed request into a FetchException. No exception is thrown
                        // when the downloader was interrupted or terminated, so a stop does not
                        // count as a slice error.
                        if (response == null && !fileDownloader.getInterrupted() && !fileDownloader.getTerminated()) {
                            throw new FetchException("empty_response_body");
                        }
                        if (response != null && !response.isSuccessful() && !fileDownloader.getInterrupted() && !fileDownloader.getTerminated()) {
                            throw new FetchException("request_not_successful");
                        }
                        if (!fileDownloader.getInterrupted() && !fileDownloader.getTerminated()) {
                            throw new FetchException("unknown");
                        }
                    }
                } catch (Exception e) {
                    // The error is stored on the downloader rather than rethrown, so the finally
                    // block still runs and the downloader can act on it.
                    fileDownloader.logger.error("FileDownloader downloads slice " + downloadSlice, e);
                    fileDownloader.throwable = e;
                } finally {
                    // Cleanup runs on every path in a fixed order: disconnect the response, close
                    // the progress file, then signal that the slice finished. Errors during
                    // cleanup are logged, so onSliceFinished is always reached.
                    if (response != null) {
                        try {
                            fileDownloader.client.disconnect(response);
                        } catch (Exception e) {
                            fileDownloader.logger.error("FileDownloader", e);
                        }
                    }
                    if (file != null) {
                        try {
                            file.close();
                        } catch (Exception e) {
                            fileDownloader.logger.error("FileDownloader", e);
                        }
                    }
                    fileDownloader.onSliceFinished();
                }
                return;
            case 24:
                // Cases 24 to 26, like the default case, pass the list to the callback only when
                // one is set.
                WindowInsetsDispatcher callback = (WindowInsetsDispatcher) target;
                if (callback != null) {
                    callback.call((ArrayList) argument);
                    return;
                }
                return;
            case 25:
                WindowInsetsDispatcher callback2 = (WindowInsetsDispatcher) target;
                if (callback2 != null) {
                    callback2.call((List) argument);
                    return;
                }
                return;
            case 26:
                WindowInsetsDispatcher callback3 = (WindowInsetsDispatcher) target;
                if (callback3 != null) {
                    callback3.call((List) argument);
                    return;
                }
                return;
            case 27:
                // Replaces each pair's Download with its request and keeps the second value. The
                // new list's capacity comes from ListUtils.sizeOrDefault.
                Func func = (Func) target;
                if (func != null) {
                    ArrayList arrayList = (ArrayList) argument;
                    ArrayList arrayList2 = new ArrayList(ListUtils.sizeOrDefault(arrayList));
                    for (Pair pair : (ArrayList<Pair>) arrayList) {
                        arrayList2.add(new Pair(((Download) pair.getFirst()).getRequest(), pair.getSecond()));
                    }
                    func.call(arrayList2);
                    return;
                }
                return;
            case 28:
                DownloadGroup downloadGroup = (DownloadGroup) argument;
                ((WindowInsetsDispatcher) target).getClass();
                GroupedDownloadManager.handleGroup(downloadGroup);
                return;
            default:
                WindowInsetsDispatcher callback4 = (WindowInsetsDispatcher) target;
                if (callback4 != null) {
                    callback4.call((List) argument);
                    return;
                }
                return;
        }
    }
}
