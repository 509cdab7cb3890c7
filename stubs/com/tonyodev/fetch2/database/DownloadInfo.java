package com.tonyodev.fetch2.database;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Extras;

/** Stand-in for fetch2's stored download record, kept in memory by FetchImpl. */
public class DownloadInfo implements Download {
    private final Request request;
    private final String namespace;
    public volatile Status status = Status.QUEUED;
    public volatile Error error = Error.NONE;
    public volatile long downloaded;
    public volatile long total = -1;

    public DownloadInfo(Request request, String namespace) {
        this.request = request;
        this.namespace = namespace;
    }

    @Override public int getId() { return request.getId(); }
    @Override public String getNamespace() { return namespace; }
    @Override public String getUrl() { return request.getUrl(); }
    @Override public String getFile() { return request.getFile(); }
    @Override public int getGroup() { return request.getGroupId(); }
    @Override public Status getStatus() { return status; }
    @Override public Error getError() { return error; }
    @Override public Extras getExtras() { return request.getExtras(); }
    @Override public long getDownloaded() { return downloaded; }
    @Override public long getTotal() { return total; }
    @Override public Request getRequest() { return request; }

    @Override
    public int getProgress() {
        // A completed download reads 100 here even when its size is unknown; fetch2 works progress
        // out from the byte counts alone.
        if (status == Status.COMPLETED) return 100;
        return total > 0 ? (int) (downloaded * 100 / total) : -1;
    }

    @Override
    public String toString() {
        return "Download(id=" + getId() + ", url=" + getUrl() + ", status=" + status + ")";
    }
}
