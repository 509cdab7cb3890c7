package com.tonyodev.fetch2core;

/** Stand-in for fetch2's progress snapshot of one slice of a download. */
public class DownloadBlockInfo {
    private int downloadId;
    private int blockPosition;
    private long downloadedBytes;
    private long startByte;
    private long endByte;

    public int getDownloadId() { return downloadId; }
    public void setDownloadId(int downloadId) { this.downloadId = downloadId; }
    public int getBlockPosition() { return blockPosition; }
    public void setBlockPosition(int blockPosition) { this.blockPosition = blockPosition; }
    public long getDownloadedBytes() { return downloadedBytes; }
    public void setDownloadedBytes(long downloadedBytes) { this.downloadedBytes = downloadedBytes; }
    public long getStartByte() { return startByte; }
    public void setStartByte(long startByte) { this.startByte = startByte; }
    public long getEndByte() { return endByte; }
    public void setEndByte(long endByte) { this.endByte = endByte; }
}
