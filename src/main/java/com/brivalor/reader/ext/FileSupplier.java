/*
 * Wraps a File as a no-argument Kotlin function; each invoke passes it to one of two FileKt
 * functions chosen by mode.
 */
package com.brivalor.reader.ext;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class FileSupplier implements Function0 {
    // Selects which FileKt function is invoked.
    public final int mode;
    public final File file;

    public FileSupplier(File file, int mode) {
        this.mode = mode;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return FileKt.resolveFileValue(this.file);
            // Any mode other than 0 lands here, so no mode value throws.
            default:
                return FileKt.resolveDefaultFileValue(this.file);
        }
    }
}
