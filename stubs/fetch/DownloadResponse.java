package fetch;

import java.io.InputStream;
import java.net.URLConnection;

/** Part of the fetch2 stand-in: the answer to a SliceRequest. */
public final class DownloadResponse {
    public final URLConnection connection;
    public final int code;
    private final InputStream byteStream;

    public DownloadResponse(URLConnection connection, int code, InputStream byteStream) {
        this.connection = connection;
        this.code = code;
        this.byteStream = byteStream;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public InputStream getByteStream() {
        return byteStream;
    }
}
