/*
 * Saves a bitmap as a quality-100 JPEG with a random UUID file name in the cache directory, and
 * returns the file path, or null if writing throws an IOException.
 */
package com.norbevia.app.presentation.util.extension

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

fun Bitmap.saveToInternalStorage(context: Context): String? {
    val wrapper = ContextWrapper(context)

    var file = wrapper.cacheDir
    file = File(file, ".")
    // Each call gets a new UUID, so saving the same bitmap twice produces two separate files.
    val filename = UUID.randomUUID().toString() + ".jpg"
    val localFile = File(file, filename)
    localFile.createNewFile()
    return try {
        val stream = FileOutputStream(localFile)
        this.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        stream.flush()
        stream.close()
        localFile.path
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}
