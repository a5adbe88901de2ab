/*
 * Wires an album screen to album loading and photo upload, keeping the latest album in one
 * BehaviorSubject. The first load, each upload result and each reload push a new album into the
 * subject, and only the subject calls displayAlbum. The compare, browse and upload triggers each
 * pair an event with the album the subject last held. Every subscription is set up in onSubscribed
 * and registered with disposedBy(view).
 */
package com.norbevia.app.domain.presentation.album

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.Album
import com.norbevia.app.domain.structure.request.AddPhotoRequest
import com.norbevia.app.domain.structure.request.GetAlbumRequest
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

class AlbumPresenter(
        private val getAlbumOperation: Operation<GetAlbumRequest, Album>,
        private val addPhotoOperation: Operation<AddPhotoRequest, Album>
)
    : Presenter<AlbumView>() {

    override fun onSubscribed(view: AlbumView) {
        // Built once and reused by every reload, so a reload asks for the same item and origin
        // read here.
        val getAlbumRequest = GetAlbumRequest(view.request, view.originRequest)
        // withLatestFrom below drops trigger events until this subject has held a first album.
        val albumSubject = BehaviorSubject.create<Album>()

        albumSubject.subscribe(view::displayAlbum).disposedBy(view)

        getAlbumOperation(getAlbumRequest)
                .runWith(view, true, true, true)
                .subscribe(albumSubject::onNext)
                .disposedBy(view)

        view.compareClickTrigger
                .withLatestFrom(albumSubject, BiFunction<Unit, Album, Album> { _, album -> album })
                .subscribe { album -> view.openPhotoCompare(album, 0, album.photos.size - 1) }
                .disposedBy(view)

        view.positionClickTrigger
                .withLatestFrom(albumSubject, BiFunction<Int, Album, Pair<Int, Album>> { position, album -> position to album })
                .subscribe { (position, album) -> view.openPhotoBrowse(album, position) }
                .disposedBy(view)

        view.photoUploadTrigger
                .withLatestFrom(albumSubject, BiFunction<String, Album, AddPhotoRequest> { path, album ->
                    AddPhotoRequest(album, path, view.originRequest)
                })
                .flatMap {
                    addPhotoOperation(it)
                            .runWith(view, true, true, true)
                }
                .subscribe(albumSubject::onNext)
                .disposedBy(view)

        view.reloadAlbumTrigger
                .flatMap {
                    getAlbumOperation(getAlbumRequest)
                            .runWith(view, true, true, true)
                }
                .subscribe { album -> albumSubject.onNext(album) }
                .disposedBy(view)
    }
}
