package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Post

import io.reactivex.Observable

/**
 * @interface ReportPostView
 * To render required actions related to the report post UI
 */
interface ReportPostView : View {

    /**
     * To provide the post to be reported
     *
     * @return an observable emitter of {@link Post}
     */
    val reportTrigger: Observable<Post>

    /**
     * To provide the post to be reported
     *
     * @return {@link Post}
     */
    val post: Post?

    /**
     * To provide the trigger for the value that is being used as search input
     *
     * @return an observable emitter of {@link String}
     */
    val searchValueTrigger: Observable<String>

    /**
     * Set the state of the report button
     *
     * @param state to indicate whether the button should be enabled
     */
    fun setReportState(state: Boolean)

    /**
     * To close the report view
     */
    fun close()
}
