package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Func;

import java.util.List;

import kotlin.Pair;

/**
 * Stand-in for fetch2 (com.tonyodev.fetch2), which no registry here serves: downloads urls to
 * files over HTTP in groups, with states, progress, listeners, retry and resume. Results reach
 * the Func callbacks and the listeners on the main thread.
 */
public interface Fetch {
    Fetch enqueue(Request request, Func<Request> func, Func<Error> func2);

    Fetch enqueue(List<? extends Request> requests, Func<List<Pair<Request, Error>>> func);

    Fetch enqueue(List<? extends Request> requests);

    Fetch getDownloadsInGroup(int groupId, Func<? super List<Download>> func);

    Fetch getAllGroupIds(Func<? super List<Integer>> func);

    Fetch removeGroup(int groupId);

    Fetch retry(int id);

    Fetch resumeAll();

    Fetch addListener(FetchListener listener);

    Fetch removeListener(FetchListener listener);

    static Fetch getInstance(FetchConfiguration configuration) {
        return FetchImpl.getInstance(configuration);
    }
}
