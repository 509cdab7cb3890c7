/*
 * Exposes FileKt.pathToFile as a Kotlin Function1; arguments that are not a Path throw
 * ClassCastException.
 */
package com.brivalor.reader.ext;

import java.nio.file.Path;

import kotlin.jvm.functions.Function1;

public final class PathFileMapper implements Function1 {
    @Override
    public final Object invoke(Object path) {
        return FileKt.pathToFile((Path) path);
    }
}
