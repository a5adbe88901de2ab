/*
 * Writes all remaining stream bytes into this file, replacing its contents; only the file's output
 * stream is closed afterwards.
 */
package com.norbevia.app.presentation.util.extension

import java.io.File
import java.io.InputStream

fun File.copyInputStreamToFile(inputStream: InputStream) {
    this.outputStream().use { output ->
        inputStream.copyTo(output)
    }
}
