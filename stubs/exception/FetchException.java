package exception;

/** Part of the fetch2 stand-in: a download failure. */
public class FetchException extends RuntimeException {
    public FetchException(String message) {
        super(message);
    }
}
