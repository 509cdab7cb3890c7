package group;

import com.tonyodev.fetch2.Download;

import java.util.List;

/** Part of the fetch2 stand-in: the downloads of one group. */
public final class DownloadGroup {
    public final int id;
    public final List<Download> downloads;

    public DownloadGroup(int id, List<Download> downloads) {
        this.id = id;
        this.downloads = downloads;
    }
}
