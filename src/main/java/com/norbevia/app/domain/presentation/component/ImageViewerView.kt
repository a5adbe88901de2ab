/*
 * View contract that emits share requests and receives the content to share.
 */
package com.norbevia.app.domain.presentation.component

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.ContentToShare
import io.reactivex.Observable

interface ImageViewerView : View {
    val shareImageTrigger: Observable<Request>

    fun displayShareContent(content: ContentToShare)
}
