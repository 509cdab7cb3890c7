/*
 * Tracks the app's open activities in a deque with the newest at the front. Each created activity
 * is pushed on the front, and each destroyed one is removed wherever it sits, so peekActivity
 * returns the newest activity still alive. The single instance sees only activities created after
 * it is registered as the Application's lifecycle callbacks.
 */
package stack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The app's open activities, newest on top; kept up to date once registered with the
 * Application.
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final Deque<Activity> activities = new ArrayDeque<>();

    private ActivityStack() {}

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /** The newest open activity, or null. */
    public Activity peekActivity() {
        // Gives null rather than throwing when the deque is empty.
        return activities.peekFirst();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.addFirst(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes the activity by search, so one destroyed out of creation order still leaves the
        // deque.
        activities.remove(activity);
    }

    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
