package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;

/** Stand-in for fetch2's view of one download. */
public interface Download {
    int getId();
    String getNamespace();
    String getUrl();
    String getFile();
    int getGroup();
    Status getStatus();
    Error getError();
    Extras getExtras();
    long getDownloaded();
    long getTotal();
    /** Percent done, or -1 while the size is unknown. */
    int getProgress();
    Request getRequest();
}
