package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import com.brivalor.reader.DispatchRunnable;

import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.DownloadBlockInfo;
import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import downloader.DownloadManagerImpl;
import kotlin.Pair;
import listener.DownloadDelegateImpl;
import listener.HandlerListenerDelegate;

/**
 * Stand-in for fetch2's Fetch: keeps the downloads of one namespace in memory, starts queued
 * ones up to the concurrent limit through DownloadManagerImpl, and tells the listeners.
 */
public final class FetchImpl implements Fetch {
    private static final Map<String, FetchImpl> INSTANCES = new HashMap<>();

    private final FetchConfiguration configuration;
    /**
     * Downloads live only in this map, so they are gone when the process ends, unlike fetch2,
     * which keeps them in a database across restarts.
     */
    private final Map<Integer, DownloadInfo> downloads = new LinkedHashMap<>();
    private final Set<FetchListener> listeners = new CopyOnWriteArraySet<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final DownloadManagerImpl manager;

    private FetchImpl(FetchConfiguration configuration) {
        this.configuration = configuration;
        File tempDirectory = new File(configuration.context.getCacheDir(), "fetch_" + configuration.namespace);
        manager = new DownloadManagerImpl(configuration.namespace, new HandlerListenerDelegate(mainHandler, this),
            new DownloadDelegateImpl(this), tempDirectory.getAbsolutePath(), configuration.sliceCount,
            configuration.progressReportingIntervalMillis);
    }

    public static synchronized Fetch getInstance(FetchConfiguration configuration) {
        FetchImpl fetch = INSTANCES.get(configuration.namespace);
        if (fetch == null) {
            fetch = new FetchImpl(configuration);
            INSTANCES.put(configuration.namespace, fetch);
        }
        return fetch;
    }

    private DownloadInfo add(Request request) {
        DownloadInfo info;
        synchronized (downloads) {
            info = downloads.get(request.getId());
            if (info != null && info.status != Status.FAILED && info.status != Status.CANCELLED) {
                return info;
            }
            info = new DownloadInfo(request, configuration.namespace);
            downloads.put(info.getId(), info);
        }
        DownloadInfo added = info;
        post(() -> {
            for (FetchListener listener : listeners) {
                listener.onAdded(added);
                listener.onQueued(added, false);
            }
        });
        return info;
    }

    /**
     * The error callback func2 is never called in this stub, unlike fetch2, which hands it the
     * error when an enqueue fails.
     */
    @Override
    public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
        add(request);
        if (func != null) {
            post(() -> func.call(request));
        }
        startNext();
        return this;
    }

    @Override
    public Fetch enqueue(List<? extends Request> requests, Func<List<Pair<Request, Error>>> func) {
        ArrayList<Pair<Download, Error>> added = new ArrayList<>();
        for (Request request : requests) {
            added.add(new Pair<>(add(request), Error.NONE));
        }
        if (func != null) {
            mainHandler.post(new DispatchRunnable(27, func, added));
        }
        startNext();
        return this;
    }

    @Override
    public Fetch enqueue(List<? extends Request> requests) {
        return enqueue(requests, null);
    }

    private List<Download> snapshot(Integer groupId) {
        List<Download> list = new ArrayList<>();
        synchronized (downloads) {
            for (DownloadInfo info : downloads.values()) {
                if (groupId == null || info.getGroup() == groupId) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    @Override
    public Fetch getDownloadsInGroup(int groupId, Func<? super List<Download>> func) {
        List<Download> list = snapshot(groupId);
        post(() -> func.call(list));
        return this;
    }

    @Override
    public Fetch getAllGroupIds(Func<? super List<Integer>> func) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (Download download : snapshot(null)) {
            ids.add(download.getGroup());
        }
        List<Integer> list = new ArrayList<>(ids);
        post(() -> func.call(list));
        return this;
    }

    /** Forgets the group's downloads; files already written stay. */
    @Override
    public Fetch removeGroup(int groupId) {
        for (Download download : snapshot(groupId)) {
            manager.cancel(download.getId());
            synchronized (downloads) {
                downloads.remove(download.getId());
            }
            ((DownloadInfo) download).status = Status.REMOVED;
            post(() -> {
                for (FetchListener listener : listeners) listener.onRemoved(download);
            });
        }
        return this;
    }

    /** Queues a failed or cancelled download again; it goes on from the bytes it has. */
    @Override
    public Fetch retry(int id) {
        DownloadInfo info;
        synchronized (downloads) {
            info = downloads.get(id);
        }
        if (info != null && (info.status == Status.FAILED || info.status == Status.CANCELLED)) {
            info.status = Status.QUEUED;
            info.error = Error.NONE;
            post(() -> {
                for (FetchListener listener : listeners) listener.onQueued(info, false);
            });
            startNext();
        }
        return this;
    }

    @Override
    public Fetch resumeAll() {
        for (Download download : snapshot(null)) {
            DownloadInfo info = (DownloadInfo) download;
            if (info.status == Status.PAUSED) {
                info.status = Status.QUEUED;
                post(() -> {
                    for (FetchListener listener : listeners) listener.onResumed(info);
                });
            }
        }
        startNext();
        return this;
    }

    @Override
    public Fetch addListener(FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    @Override
    public Fetch removeListener(FetchListener listener) {
        listeners.remove(listener);
        return this;
    }

    /** Starts queued downloads while fewer than the limit are running. */
    public void startNext() {
        List<DownloadInfo> toStart = new ArrayList<>();
        synchronized (downloads) {
            int running = 0;
            for (DownloadInfo info : downloads.values()) {
                if (info.status == Status.DOWNLOADING) running++;
            }
            for (DownloadInfo info : downloads.values()) {
                if (running >= configuration.concurrentLimit) break;
                if (info.status == Status.QUEUED) {
                    info.status = Status.DOWNLOADING;
                    toStart.add(info);
                    running++;
                }
            }
        }
        for (DownloadInfo info : toStart) {
            manager.start(info);
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    // Hooks of DownloadDelegateImpl, called from the download threads.

    public void onStarted(DownloadInfo info) {
        post(() -> {
            for (FetchListener listener : listeners) listener.onStarted(info);
        });
    }

    public void onBlockUpdated(DownloadInfo info, DownloadBlockInfo block, int totalBlocks) {
        post(() -> {
            for (FetchListener listener : listeners) {
                listener.onDownloadBlockUpdated(info, block, totalBlocks);
                // The eta and the speed are always -1 here, unlike fetch2, which passes measured
                // values once it has them.
                listener.onProgress(info, -1, -1);
            }
        });
    }

    public void onCompleted(DownloadInfo info) {
        info.status = Status.COMPLETED;
        post(() -> {
            for (FetchListener listener : listeners) listener.onCompleted(info);
        });
    }

    public void onError(DownloadInfo info, Error error, Throwable throwable) {
        info.status = Status.FAILED;
        info.error = error;
        post(() -> {
            for (FetchListener listener : listeners) listener.onError(info, error, throwable);
        });
    }
}
