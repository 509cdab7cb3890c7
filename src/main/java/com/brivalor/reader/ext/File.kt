package com.brivalor.reader.ext

import java.io.File
import java.nio.file.Path

/** The text a file holds, or null when there is no such file. */
fun resolveFileValue(file: File): String? = file.takeIf { it.isFile }?.readText()

/** The text a file holds, or an empty text when there is no such file. */
fun resolveDefaultFileValue(file: File): String = resolveFileValue(file).orEmpty()

fun pathToFile(path: Path): File = path.toFile()
