package fetch;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/** Part of the fetch2 stand-in: the HTTP (or file) requests of the downloads. */
public final class DownloadClient {
    /** The size of the resource, or -1 when the server does not say. */
    public long contentLength(String url) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        try {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).setRequestMethod("HEAD");
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code < 200 || code >= 300) {
                    throw new IOException("HEAD " + url + " gave " + code);
                }
            }
            return connection.getContentLengthLong();
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }

    public DownloadResponse execute(SliceRequest request, InterruptMonitor interruptMonitor) throws IOException {
        if (interruptMonitor.isInterrupted()) {
            return null;
        }
        URLConnection connection = new URL(request.url).openConnection();
        connection.setConnectTimeout(20_000);
        connection.setReadTimeout(20_000);
        if (connection instanceof HttpURLConnection) {
            connection.setRequestProperty("Range", request.range());
            int code = ((HttpURLConnection) connection).getResponseCode();
            InputStream stream = code >= 200 && code < 300 ? connection.getInputStream() : null;
            // A server that ignores the range sends the whole body: only the first slice can use it.
            if (code == 200 && request.rangeStart > 0) {
                return new DownloadResponse(connection, 416, stream);
            }
            return new DownloadResponse(connection, code, stream);
        }
        InputStream stream = connection.getInputStream();
        stream.skip(request.rangeStart);
        return new DownloadResponse(connection, 200, stream);
    }

    public void onRequestSucceeded(SliceRequest request) {
    }

    public void disconnect(DownloadResponse response) throws IOException {
        if (response.getByteStream() != null) {
            response.getByteStream().close();
        }
        if (response.connection instanceof HttpURLConnection) {
            ((HttpURLConnection) response.connection).disconnect();
        }
    }
}
