/*
 * Downloads an image from a URL, decodes it to a bitmap and saves it as a JPEG in the cache
 * directory, then emits a DownloadedImage carrying the saved file path.
 */
package com.norbevia.app.presentation.util

import android.content.Context
import android.graphics.BitmapFactory

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.logic.image.DownloadedImage
import com.norbevia.app.presentation.util.extension.saveToInternalStorage

import io.reactivex.Observable

import java.net.URL

class LocalSaveImage(private val context: Context) : Operation<URL, DownloadedImage> {

    override fun invoke(input: URL): Observable<DownloadedImage> =
        Observable.create {
            val bmp = BitmapFactory.decodeStream(input.openStream())
            val localImage = bmp.saveToInternalStorage(context)
            it.onNext(DownloadedImage(localImage))
        }
}
