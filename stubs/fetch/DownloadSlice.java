/*
 * Holds a slice's fixed id, position and byte range, plus a public, mutable downloaded counter.
 */
package fetch;

/** Part of the fetch2 stand-in: the bytes start (inclusive) to end (exclusive) of a file. */
public final class DownloadSlice {
    private final int id;
    private final int position;
    private final long startBytes;
    private final long endBytes;
    public long downloaded;

    public DownloadSlice(int id, int position, long startBytes, long endBytes) {
        this.id = id;
        this.position = position;
        this.startBytes = startBytes;
        this.endBytes = endBytes;
    }

    public int getId() { return id; }
    public int getPosition() { return position; }
    public long getStartBytes() { return startBytes; }
    public long getEndBytes() { return endBytes; }
    public long getDownloaded() { return downloaded; }

    @Override
    public String toString() {
        return "DownloadSlice(id=" + id + ", position=" + position + ", " + startBytes + "-" + endBytes + ")";
    }
}
