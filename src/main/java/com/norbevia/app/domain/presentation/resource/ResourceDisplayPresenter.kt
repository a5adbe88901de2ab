/*
 * Loads a resource once the view subscribes, and sends a lesson favorite request each time the
 * view's trigger fires. Both flows take their parameters from view.request, pass through runWith
 * with the view, and end when the view disposes them. Favorite results go through a
 * BehaviorSubject to updateLesson.
 */
package com.norbevia.app.domain.presentation.resource

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.Resource
import com.norbevia.app.domain.structure.model.ResourceList
import com.norbevia.app.domain.structure.request.GetResourceRequest
import com.norbevia.app.domain.structure.request.PutLessonFavoriteRequest

import io.reactivex.subjects.BehaviorSubject

class ResourceDisplayPresenter(
    private val getResourceOperation: Operation<GetResourceRequest, Resource>,
    private val putLessonFavorite: Operation<PutLessonFavoriteRequest, ResourceList.Item>
) : Presenter<ResourceDisplayView>() {

    override fun onSubscribed(view: ResourceDisplayView) {
        getResourceOperation
            .invoke(GetResourceRequest(view.request.userID, view.request.resourceId, view.request.created))
            .runWith(view, true, true, true)
            .subscribe(view::displayResource)
            .disposedBy(view)

        BehaviorSubject.create<ResourceList.Item>().apply {

            view.lessonFavoriteTrigger
                .flatMap {
                    // The request fields are read at each trigger emission, so a change to
                    // isFavorite made before the trigger is the value that gets sent. flatMap lets
                    // overlapping calls run at the same time, and their results reach updateLesson
                    // in the order they complete.
                    putLessonFavorite.invoke(PutLessonFavoriteRequest(view.request.resourceId, view.request.isFavorite))
                        .runWith(view, true, true, true)
                }
                .subscribe(this::onNext)
                .disposedBy(view)

            subscribe(view::updateLesson).disposedBy(view)
        }
    }

}
