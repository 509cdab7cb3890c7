package fetch;

/** Part of the fetch2 stand-in: a GET of a byte range of a url. */
public final class SliceRequest {
    public final String url;
    public final long rangeStart;
    public final long rangeEnd;
    public final int segment;

    public SliceRequest(String url, long rangeStart, long rangeEnd, int segment) {
        this.url = url;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.segment = segment;
    }

    /** The Range header value; the end is exclusive here and inclusive in HTTP. */
    public String range() {
        return "bytes=" + rangeStart + "-" + (rangeEnd > 0 ? String.valueOf(rangeEnd - 1) : "");
    }
}
