/*
 * Task wrapper that NamedThreadFactory puts around each worker's runnable. It applies the owner's
 * strict-mode setting on the worker thread, then runs the task and hands any throwable to the
 * owner's policy.
 */
package executor;

import android.os.StrictMode;
import android.util.Log;

final public class SafeRunnable implements Runnable {
    public final NamedThreadFactory owner;
    public final Runnable runnable;

    public SafeRunnable(NamedThreadFactory owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        NamedThreadFactory owner = this.owner;

        if (owner.strictMode) {

            // With strict mode on, any network access on this worker thread kills the process.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectNetwork()
                    .penaltyDeath()
                    .build()
            );
        }

        try {
            this.runnable.run();
        } catch (Throwable throwable) {
            // Failures of the task go to the factory's policy; the worker thread survives unless
            // the policy throws.
            owner.policy.handle(throwable);
            Log.isLoggable("GlideExecutor", Log.ERROR);
        }

    }
}
