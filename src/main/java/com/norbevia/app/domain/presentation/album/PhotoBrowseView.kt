/*
 * Emits an Int for each photo to delete and is told after each deletion completes.
 */
package com.norbevia.app.domain.presentation.album

import com.norbevia.app.domain.architecture.mvp.View
import io.reactivex.Observable

interface PhotoBrowseView : View {

    fun photoDeleted()

    val photoDeleteTrigger: Observable<Int>

}
