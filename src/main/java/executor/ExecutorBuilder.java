/*
 * Builds a named ThreadPoolExecutor whose queue orders waiting tasks by priority and whose threads
 * come from NamedThreadFactory over this builder's PriorityThreadFactory. Set name and both pool
 * sizes on the public fields before calling build.
 */
package executor;

import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorBuilder {
    public final PriorityThreadFactory threadFactory = new PriorityThreadFactory();
    public final boolean strictMode;

    public String name;
    public int corePoolSize;
    public int maximumPoolSize;

    public ExecutorBuilder(boolean strictMode) {
        this.strictMode = strictMode;
    }

    public ExecutorService build() {
        // TextUtils.isEmpty is true for both null and "", so either one fails here.
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException(
                    "Name must be non-null and non-empty, but given: " + name);
        }
        // The queue is unbounded, so the pool never grows past corePoolSize, and queued Runnables
        // must be comparable to one another.
        ThreadPoolExecutor executor =
                new ThreadPoolExecutor(
                        corePoolSize,
                        maximumPoolSize,
                        /*keepAliveTime=*/ 0,
                        TimeUnit.MILLISECONDS,
                        new PriorityBlockingQueue<Runnable>(),
                        new NamedThreadFactory(threadFactory, name, strictMode));

        return executor;
    }
}
