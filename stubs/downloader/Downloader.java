package downloader;

/** Part of the fetch2 stand-in: one running download. */
public interface Downloader extends Runnable {
    void setDelegate(DownloadDelegate delegate);

    /** Stops the download for good; nothing more is reported. */
    void setTerminated(boolean terminated);
}
