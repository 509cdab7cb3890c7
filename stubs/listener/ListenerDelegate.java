package listener;

/** Part of the fetch2 stand-in: hears that the download manager ended a download. */
public interface ListenerDelegate {
    void onDownloadEnded(String namespace);
}
