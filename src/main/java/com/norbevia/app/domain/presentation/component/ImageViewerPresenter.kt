/*
 * Turns each share request into an image download. Once a local path exists, it shows share
 * content for it and toggles the loading state.
 */
package com.norbevia.app.domain.presentation.component

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.logic.image.DownloadedImage
import com.norbevia.app.domain.structure.model.ContentToShare
import com.norbevia.app.domain.structure.model.ContentType
import java.net.URL

class ImageViewerPresenter(private val imageDownloader: Operation<URL, DownloadedImage>): Presenter<ImageViewerView>() {

    override fun onSubscribed(view: ImageViewerView) {
        view.shareImageTrigger.map { request ->
            view.setLoading(true)
            // java.net.URL throws MalformedURLException for an invalid url string, which surfaces
            // as an error in this stream.
            imageDownloader.invoke(URL(request.url)).runWith(view, true, true, true)
                    .map {
                        // Loading is switched off and content shown only when the downloaded image
                        // has a non-null path.
                        it.path?.let {
                            view.setLoading(false)
                            view.displayShareContent(ContentToShare(request.name, it, ContentType.IMAGE))
                        }
                    }
                    .subscribe()
        }.subscribe().disposedBy(view)

    }
}
