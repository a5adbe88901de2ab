/*
 * Wires the album list screen. Each reload emission fetches a list through the operation and
 * displays it. Item clicks go straight to openAlbum, and both subscriptions are tied to the view.
 */
package com.norbevia.app.domain.presentation.album

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.AlbumList
import com.norbevia.app.domain.structure.request.GetAlbumListRequest

class AlbumListPresenter(
    private val getAlbumListOperation: Operation<GetAlbumListRequest, AlbumList>
) : Presenter<AlbumListView>() {

    override fun onSubscribed(view: AlbumListView) {

        view.reloadTrigger
            .flatMap { getAlbumListOperation(view.request).runWith(view, true, true, true) }
            .subscribe(view::displayList)
            .disposedBy(view)

        view.itemClickTrigger
            .subscribe(view::openAlbum)
            .disposedBy(view)
    }
}
