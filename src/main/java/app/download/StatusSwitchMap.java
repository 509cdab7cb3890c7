package app.download;

import com.tonyodev.fetch2.Status;

public abstract class StatusSwitchMap {
    // Maps Status ordinals to switch case labels
    public static final int[] STATUS_CASES;

    static {
        // Sized from values(), so every ordinal is a valid index. A status that is not mapped
        // below keeps 0, which matches no label from 1 to 8.
        int[] map = new int[Status.values().length];
        // Each store is guarded separately, so a Status that lacks one of these constants
        // still loads and skips only that entry.
        try {
            map[Status.DOWNLOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Status.QUEUED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Status.ADDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Status.PAUSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Status.FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Status.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Status.COMPLETED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Status.NONE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        // Published only after every entry has been filled.
        STATUS_CASES = map;
    }
}
