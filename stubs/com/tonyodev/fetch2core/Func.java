package com.tonyodev.fetch2core;

/** Stand-in for fetch2's result callback (see README: stubs). */
public interface Func<R> {
    void call(R result);
}
