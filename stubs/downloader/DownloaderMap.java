package downloader;

import java.util.HashMap;

/** Part of the fetch2 stand-in: the downloaders by download id. */
public final class DownloaderMap {
    public final Object lock = new Object();
    public final HashMap<Integer, Downloader> downloaders = new HashMap<>();
}
