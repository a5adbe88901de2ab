/*
 * Turns each delete event from the photo browse view into a delete operation and tells the view
 * when it completes. Each emitted Int is wrapped in a DeleteAlbumPhotoRequest. flatMap lets
 * deletions overlap, and photoDeleted runs once per completed result without saying which photo it
 * was.
 */
package com.norbevia.app.domain.presentation.album

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.request.DeleteAlbumPhotoRequest

class PhotoBrowsePresenter(private val deletePhotoOperation: Operation<DeleteAlbumPhotoRequest, Unit>) : Presenter<PhotoBrowseView>() {

    override fun onSubscribed(view: PhotoBrowseView) {

        view.photoDeleteTrigger
                .flatMap {
                    deletePhotoOperation(DeleteAlbumPhotoRequest(it))
                            .runWith(view, true, true, true)
                }
                .subscribe { view.photoDeleted() }
                .disposedBy(view)
    }
}
