package downloader;

import com.brivalor.reader.DispatchRunnable;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.database.DownloadInfo;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import fetch.DownloadClient;
import fetch.LogWrapper;
import fetch.Logger;
import listener.ListenerDelegate;

/**
 * Part of the fetch2 stand-in: runs each started download on its own thread. The body of a
 * download's start is the app's DispatchRunnable(22, download, manager).
 */
public final class DownloadManagerImpl {
    public final Object lock = new Object();
    public final HashMap<Integer, Downloader> activeDownloads = new HashMap<>();
    public final DownloaderMap downloaderMap = new DownloaderMap();
    public final Logger logger = new LogWrapper();
    public final DownloadClient defaultClient = new DownloadClient();
    public final DownloadClient alternateClient = new DownloadClient();
    public final Cleaner cleaner;
    public final ListenerDelegate managerListener;
    public final String namespace;
    private final DownloadDelegate fileDownloaderDelegate;
    private final String tempDirectory;
    private final int sliceCount;
    private final long progressInterval;
    /**
     * Cached threads put no cap on how many downloads run at once here, unlike fetch2, whose
     * manager keeps to its configured concurrent download limit.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public DownloadManagerImpl(String namespace, ListenerDelegate managerListener, DownloadDelegate delegate,
                               String tempDirectory, int sliceCount, long progressInterval) {
        this.namespace = namespace;
        this.managerListener = managerListener;
        this.fileDownloaderDelegate = delegate;
        this.tempDirectory = tempDirectory;
        this.sliceCount = sliceCount;
        this.progressInterval = progressInterval;
        this.cleaner = new Cleaner(tempDirectory);
    }

    /**
     * Here start always runs the download; fetch2's manager instead returns false when the id is
     * already running or the concurrent limit is reached.
     */
    public void start(Download download) {
        synchronized (lock) {
            activeDownloads.put(download.getId(), null);
        }
        executor.execute(new DispatchRunnable(22, download, this));
    }

    public void cancel(int id) {
        Downloader downloader;
        synchronized (lock) {
            downloader = activeDownloads.remove(id);
        }
        if (downloader != null) {
            downloader.setTerminated(true);
        }
    }

    public Downloader createDownloader(Download download, DownloadClient client) {
        return new FileDownloader((DownloadInfo) download, client, tempDirectory, logger, sliceCount, progressInterval);
    }

    public DownloadDelegate getFileDownloaderDelegate() {
        return fileDownloaderDelegate;
    }

    public void removeDownload(Download download) {
        synchronized (lock) {
            activeDownloads.remove(download.getId());
        }
        synchronized (downloaderMap.lock) {
            downloaderMap.downloaders.remove(download.getId());
        }
    }

    /** Drops the temporary folder once no slice file is left in it. */
    public static final class Cleaner {
        private final String directory;

        Cleaner(String directory) {
            this.directory = directory;
        }

        public void clean() {
            File dir = new File(directory);
            String[] left = dir.list();
            if (left != null && left.length == 0) {
                dir.delete();
            }
        }
    }
}
