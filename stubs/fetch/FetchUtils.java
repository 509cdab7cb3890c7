package fetch;

import com.tonyodev.fetch2.Download;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/** Part of the fetch2 stand-in: helpers of the download engine. */
public final class FetchUtils {
    private FetchUtils() {}

    /** Local files go through the alternate client. */
    public static boolean isAlternateUrl(String url) {
        return url.startsWith("file:");
    }

    /** The file at the path, made with its folders when missing. */
    public static File getFile(String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            file.createNewFile();
        }
        return file;
    }

    public static boolean hasIntervalElapsed(long startNanos, long nowNanos, long intervalMillis) {
        return TimeUnit.NANOSECONDS.toMillis(nowNanos - startNanos) >= intervalMillis;
    }

    /** The ranged request of one slice of the download (rangeEnd exclusive, -1 for the end). */
    public static SliceRequest getRequestForDownload(Download download, long rangeStart, long rangeEnd, int segment) {
        return new SliceRequest(download.getUrl(), rangeStart, rangeEnd, segment);
    }

    /** Where a slice keeps its downloaded byte count. */
    public static String getDownloadedInfoFilePath(int id, int position, String tempDirectory) {
        return tempDirectory + "/" + id + "." + position + ".txt";
    }
}
