package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;

import java.util.Collections;

/** Stand-in for fetch2's request: a url saved to a file, in a group, with extras. */
public class Request {
    private final String url;
    private final String file;
    private int groupId;
    private Extras extras = new Extras(Collections.emptyMap());

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    /** Stable for the same url and file, as fetch2's is. */
    public int getId() {
        return (url.hashCode() * 31) + file.hashCode();
    }

    public String getUrl() { return url; }
    public String getFile() { return file; }
    public int getGroupId() { return groupId; }
    public void setGroupId(int groupId) { this.groupId = groupId; }
    public Extras getExtras() { return extras; }
    public void setExtras(Extras extras) { this.extras = extras; }

    @Override
    public String toString() {
        return "Request(url=" + url + ", file=" + file + ", group=" + groupId + ")";
    }
}
