package fetch;

/** Part of the fetch2 stand-in: the download log. */
public interface Logger {
    void debug(String message);

    void error(String message, Throwable throwable);
}
