/*
 * Contract the GIF list presenter drives: it reads the load, query and send streams, and pushes
 * rows and selections back.
 */
package com.norbevia.app.domain.presentation.component

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Gif
import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.domain.structure.model.PostResource
import io.reactivex.Observable

interface GifListView : View {
    val loadGifsTrigger: Observable<Unit>
    val gifSearchQuerySubject: Observable<String>
    val gifSendTrigger: Observable<GifInfo>

    val gifCountSubject: Observable<Int>

    /**
     * Called by the presenter with the picked GIF's url; may stay null.
     */
    var onGifSelected: ((PostResource) -> Unit)?

    fun hideGifs()

    fun displayGifItems(items: List<Gif>)
}
