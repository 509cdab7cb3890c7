/*
 * Thread that sets its own priority to one step above background before it runs its task.
 */
package executor;

import android.os.Process;

public final class PriorityThread extends Thread {
    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
        super.run();
    }

    public PriorityThread(Runnable runnable) {
        super(runnable);
    }
}
