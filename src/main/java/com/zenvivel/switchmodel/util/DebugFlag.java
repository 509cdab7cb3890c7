/*
 * Shared debug switch whose getter always returns false.
 */
package com.zenvivel.switchmodel.util;

public final class DebugFlag {
    public static final DebugFlag instance = new DebugFlag();

    public final boolean getDEBUG() {
        return false;
    }
}
