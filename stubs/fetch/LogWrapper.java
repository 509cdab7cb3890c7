package fetch;

import android.util.Log;

/** Part of the fetch2 stand-in: the download log, in Android's log under "fetch2". */
public final class LogWrapper implements Logger {
    @Override
    public void debug(String message) {
        Log.d("fetch2", message);
    }

    @Override
    public void error(String message, Throwable throwable) {
        Log.e("fetch2", message, throwable);
    }
}
