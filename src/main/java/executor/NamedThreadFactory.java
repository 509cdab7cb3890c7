/*
 * Creates worker threads that run each task inside SafeRunnable, take their Thread object from the
 * wrapped PriorityThreadFactory, and carry a sequential name. SafeRunnable reads the strict-mode
 * flag and Glide's default throwable strategy through its owner reference.
 */
package executor;

import com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger();
    public final PriorityThreadFactory factory;
    public final String namePrefix;
    public final UncaughtThrowableStrategy policy;
    public final boolean strictMode;

    public NamedThreadFactory(PriorityThreadFactory factory, String namePrefix, boolean strictMode) {
        this.factory = factory;
        this.namePrefix = namePrefix;
        this.policy = UncaughtThrowableStrategy.DEFAULT;
        this.strictMode = strictMode;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        SafeRunnable safeRunnable = new SafeRunnable(this, runnable);

        Thread thread = this.factory.newThread(safeRunnable);
        // The counter starts at 0, so prefix "disk" gives glide-disk-thread-0, then
        // glide-disk-thread-1, and so on.
        thread.setName("glide-" + this.namePrefix + "-thread-" + this.threadCount.getAndIncrement());
        return thread;
    }
}
