/*
 * Unlike fetch2, which downloads a file as one sequential stream unless its parallel file
 * downloader type is chosen, this downloader always splits the file into ranged slices on separate
 * threads.
 */
package downloader;

import com.brivalor.reader.DispatchRunnable;

import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.database.DownloadInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import exception.FetchException;
import fetch.DownloadClient;
import fetch.DownloadSlice;
import fetch.FetchUtils;
import fetch.InterruptMonitor;
import fetch.Logger;
import fetch.OutputWriter;

/**
 * Part of the fetch2 stand-in: downloads one file in slices, each on its own thread, writing at
 * the slice's offset. Each slice keeps its byte count in a file of the temporary folder, so a
 * retried download goes on from there. The body of a slice is the app's DispatchRunnable(23, downloader, slice).
 */
public final class FileDownloader implements Downloader, InterruptMonitor {
    private static final long MIN_SLICE_BYTES = 1024 * 1024;

    public final DownloadClient client;
    public final String tempDirectory;
    public final Logger logger;
    public final long progressInterval;
    public final Object lock = new Object();
    public final InterruptMonitor interruptMonitor = this;
    public boolean totalUnknown;
    public int sliceCount;
    public volatile long downloadedBytes;
    public volatile Throwable throwable;
    public OutputWriter outputWriter;
    private final DownloadInfo downloadInfo;
    private final int maxSlices;
    private volatile boolean terminated;
    private volatile boolean interrupted;
    private DownloadDelegate delegate;
    private CountDownLatch slicesLeft;

    public FileDownloader(DownloadInfo downloadInfo, DownloadClient client, String tempDirectory, Logger logger,
                          int maxSlices, long progressInterval) {
        this.downloadInfo = downloadInfo;
        this.client = client;
        this.tempDirectory = tempDirectory;
        this.logger = logger;
        this.maxSlices = Math.max(1, maxSlices);
        this.progressInterval = progressInterval;
    }

    public DownloadInfo getDownloadInfo() { return downloadInfo; }
    public DownloadDelegate getDelegate() { return delegate; }
    public boolean getTerminated() { return terminated; }
    public boolean getInterrupted() { return interrupted; }
    @Override public boolean isInterrupted() { return interrupted || terminated; }
    @Override public void setDelegate(DownloadDelegate delegate) { this.delegate = delegate; }
    @Override public void setTerminated(boolean terminated) { this.terminated = terminated; }

    public void onSliceFinished() {
        slicesLeft.countDown();
    }

    @Override
    public void run() {
        if (delegate != null) delegate.onStarted(downloadInfo);
        RandomAccessFile output = null;
        try {
            long total = client.contentLength(downloadInfo.getUrl());
            totalUnknown = total <= 0;
            downloadInfo.total = total;
            File file = FetchUtils.getFile(downloadInfo.getFile());
            output = new RandomAccessFile(file, "rw");
            outputWriter = new OutputWriter(output);
            List<DownloadSlice> slices = slices(total);
            sliceCount = slices.size();
            downloadedBytes = 0;
            for (DownloadSlice slice : slices) downloadedBytes += slice.getDownloaded();
            slicesLeft = new CountDownLatch(slices.size());
            List<Thread> threads = new ArrayList<>();
            for (DownloadSlice slice : slices) {
                Thread thread = new Thread(new DispatchRunnable(23, this, slice));
                threads.add(thread);
                thread.start();
            }
            slicesLeft.await();
            if (terminated) return;
            if (throwable != null) {
                if (delegate != null) delegate.onError(downloadInfo, errorOf(throwable), throwable);
                return;
            }
            if (totalUnknown) {
                output.setLength(downloadedBytes);
            } else if (downloadedBytes < total) {
                throw new FetchException("request_not_successful");
            }
            downloadInfo.downloaded = downloadedBytes;
            for (DownloadSlice slice : slices) {
                new File(FetchUtils.getDownloadedInfoFilePath(slice.getId(), slice.getPosition(), tempDirectory)).delete();
            }
            if (delegate != null) delegate.onComplete(downloadInfo);
        } catch (Exception e) {
            logger.error("FileDownloader", e);
            if (!terminated && delegate != null) delegate.onError(downloadInfo, errorOf(e), e);
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Equal slices of the file, each starting after the bytes its slice file counts. */
    private List<DownloadSlice> slices(long total) throws IOException {
        int count = totalUnknown ? 1 : (int) Math.max(1, Math.min(maxSlices, total / MIN_SLICE_BYTES));
        long size = totalUnknown ? -1 : total / count;
        List<DownloadSlice> slices = new ArrayList<>();
        for (int position = 0; position < count; position++) {
            long start = totalUnknown ? 0 : position * size;
            long end = totalUnknown ? -1 : (position == count - 1 ? total : start + size);
            DownloadSlice slice = new DownloadSlice(downloadInfo.getId(), position, start, end);
            File progress = new File(FetchUtils.getDownloadedInfoFilePath(slice.getId(), position, tempDirectory));
            if (!totalUnknown && progress.length() >= 8) {
                try (RandomAccessFile saved = new RandomAccessFile(progress, "r")) {
                    slice.downloaded = Math.min(saved.readLong(), end - start);
                }
            }
            slices.add(slice);
        }
        return slices;
    }

    private static Error errorOf(Throwable throwable) {
        String message = String.valueOf(throwable.getMessage());
        if (message.contains("empty_response_body")) return Error.EMPTY_RESPONSE_BODY;
        if (message.contains("request_not_successful")) return Error.REQUEST_NOT_SUCCESSFUL;
        return Error.UNKNOWN;
    }
}
