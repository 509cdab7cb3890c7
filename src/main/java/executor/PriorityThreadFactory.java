/*
 * Factory that wraps each runnable in a new PriorityThread.
 */
package executor;

import java.util.concurrent.ThreadFactory;

final public class PriorityThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable);
    }
}
