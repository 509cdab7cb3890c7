package fetch;

/** Part of the fetch2 stand-in: tells a request whether its download was stopped. */
public interface InterruptMonitor {
    boolean isInterrupted();
}
