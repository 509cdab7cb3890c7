package fetch;

import java.io.IOException;
import java.io.RandomAccessFile;

/** Part of the fetch2 stand-in: writes a slice's bytes into the output file at its offset. */
public final class OutputWriter {
    private final RandomAccessFile file;
    private long offset;

    public OutputWriter(RandomAccessFile file) {
        this.file = file;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void write(int length, byte[] buffer) throws IOException {
        file.seek(offset);
        file.write(buffer, 0, length);
        offset += length;
    }
}
