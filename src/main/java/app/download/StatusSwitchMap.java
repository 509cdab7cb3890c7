package app.download;

import downloads.DownloadStatus;

public abstract class StatusSwitchMap {
    // Maps DownloadStatus ordinals to switch case labels
    public static final int[] $SwitchMap$downloads$DownloadStatus;

    static {
        // Sized from values(), so every ordinal is a valid index. A status that is not mapped
        // below keeps 0, which matches no label from 1 to 8.
        int[] map = new int[DownloadStatus.values().length];
        // Each store is guarded separately, so a DownloadStatus that lacks one of these constants
        // still loads and skips only that entry.
        try {
            map[DownloadStatus.DOWNLOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[DownloadStatus.QUEUED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[DownloadStatus.ADDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[DownloadStatus.PAUSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[DownloadStatus.FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[DownloadStatus.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[DownloadStatus.COMPLETED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[DownloadStatus.NONE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        // Published only after every entry has been filled.
        $SwitchMap$downloads$DownloadStatus = map;
    }
}
