/*
 * Contract that the album presenter drives: it reads the item and origin request, listens to four
 * trigger streams, and calls back the display and navigation methods.
 */
package com.norbevia.app.domain.presentation.album

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Album
import com.norbevia.app.domain.structure.model.AlbumList
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import io.reactivex.Observable

interface AlbumView : View {

    fun displayAlbum(album: Album)

    /**
     * Receives 0 and the album's last photo index.
     */
    fun openPhotoCompare(album: Album, topPosition: Int, bottomPosition: Int)

    fun openPhotoBrowse(album: Album, position: Int)

    val request: AlbumList.Item

    val originRequest: GetAlbumListRequest

    val compareClickTrigger: Observable<Unit>

    val positionClickTrigger: Observable<Int>

    /**
     * Each emitted path becomes an AddPhotoRequest for the current album.
     */
    val photoUploadTrigger: Observable<String>

    val reloadAlbumTrigger: Observable<Unit>

}
