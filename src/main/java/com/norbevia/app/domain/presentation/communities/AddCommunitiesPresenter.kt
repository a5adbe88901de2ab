/*
 * Drives the add or edit community screen from view events. Shared state sits in two subjects:
 * addCommunityRequest holds the request being built, and photoToUpload holds the last uploaded
 * photo. Name events update the request title, and a non-blank title enables submit. Submit sends
 * the latest request with its image URL taken from those two subjects.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.filterNotEmpty
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.domain.structure.model.toOptional
import com.norbevia.app.domain.structure.request.AddCommunityRequest
import com.norbevia.app.domain.structure.request.UploadPhotoRequest

import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

class AddCommunitiesPresenter(
    private val addCommunityOperation: Operation<AddCommunityRequest, Unit>,
    internal val addPostResourceOperation: Operation<UploadPhotoRequest, PostResource>
) : Presenter<AddCommunitiesView>() {
    override fun onSubscribed(view: AddCommunitiesView) {
        val photoToUpload = BehaviorSubject.create<PostResource>()
        val community = Optional.behaviorSubject(view.community)
        val addCommunityRequest: BehaviorSubject<Optional<AddCommunityRequest>> = Optional.behaviorSubject()

        community.subscribe {
            val communityToEdit = it.value
            // With no community to edit, nothing is seeded here, so the first name event builds a
            // request that carries only a title.
            if(communityToEdit != null) {
                addCommunityRequest.onNext(AddCommunityRequest(communityToEdit.id, communityToEdit.title, communityToEdit.imageUrl).toOptional())
            }
        }.disposedBy(view)

        view.communityNameTrigger
            .map { name ->
                var request: AddCommunityRequest? = AddCommunityRequest(title = name)
                // When editing, the same request object is mutated and re-emitted, which keeps its
                // id and imageUrl: editing id 7 titled A and then typing B gives id 7 titled B.
                if(addCommunityRequest.value?.value != null) {
                    request = addCommunityRequest.value?.value
                    request?.title = name
                }
                addCommunityRequest.onNext(request.toOptional()
                )
            }.subscribe().disposedBy(view)

        // A null or whitespace title, such as three spaces or an empty Optional, maps to false and
        // disables submit.
        val formValid = addCommunityRequest.map { !it.value?.title.isNullOrBlank() }

        formValid.subscribe { isValid ->
            view.setSubmitEnabled(isValid)
        }.disposedBy(view)

        view.photoSendTrigger
                .flatMap { photoUri ->
                    addPostResourceOperation(UploadPhotoRequest(photoUri))
                            .runWith(view, true, true, false)
                            .map { photo ->
                                photoToUpload.onNext(photo)
                                // Shows the local photo URI, while the uploaded resource's URL
                                // waits in photoToUpload until submit.
                                view.presentImage(photoUri)
                            }
                }.subscribe().disposedBy(view)

        view.submitTrigger
            .withLatestFrom(
                addCommunityRequest,
                BiFunction { _: Unit, addCommunityRequest: Optional<AddCommunityRequest> ->
                    view.setLoading(true)
                    return@BiFunction addCommunityRequest
                })
            .filterNotEmpty()
            .flatMap { request ->
                if(photoToUpload.value?.url != null) {
                    request.imageUrl = photoToUpload.value?.url
                } else if (request.imageUrl == null) {
                    request.imageUrl = ""
                }
                return@flatMap addCommunityOperation(request).runWith(view, true, true, true)
            }.doOnError {
                view.setLoading(false)
            }.subscribe {
                view.setLoading(false)
                view.close()
            }.disposedBy(view)
    }
}
