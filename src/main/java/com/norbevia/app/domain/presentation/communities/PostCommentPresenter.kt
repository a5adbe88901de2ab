/*
 * Drives the comment composer of a community post screen by wiring view event streams to
 * operations that load the local profile and community users, upload photos and send the comment.
 * onSubscribed creates four BehaviorSubjects as per-subscription state (pending resources,
 * mentions, coach users, current profile) and hands them to the subscribe helpers, which fill
 * them. The send path reads their latest values to build an AddPostRequest, then clears the
 * resources and mentions and reloads the view on success. Every subscription is disposed with the
 * view.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.combineLatest
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.presentation.mentions.MentionsHandler
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.CommunityUsersList
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.request.AddPostRequest
import com.norbevia.app.domain.structure.request.GetCommunityUsersRequest
import com.norbevia.app.domain.structure.request.UploadPhotoRequest
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject

class PostCommentPresenter(
    private val addPostOperation: Operation<AddPostRequest, Unit>,
    private val getLocalProfile: Operation<Unit, UserProfile>,
    private val addPostResourceOperation: Operation<UploadPhotoRequest, PostResource>,
    private val getCommunityUsersList: Operation<GetCommunityUsersRequest, CommunityUsersList>,
    private val mentionsHandler: MentionsHandler
) : Presenter<CommentsPostView>() {

    override fun onSubscribed(view: CommentsPostView) {
        // Holds the resources that will be attached to the next comment; uploads and GIF
        // selections replace it with a single-element list, and removals filter it.
        val photoToUpload = BehaviorSubject.create<List<PostResource>>()
        val userMentions = BehaviorSubject.create<List<UserMention>>()
        val coachIds = BehaviorSubject.create<List<CommunityUser>>()
        val currentConfiguration = BehaviorSubject.create<UserProfile>()
        subscribeToUploadPhoto(view, photoToUpload)
        subscribeToRemovePhoto(view, photoToUpload)
        subscribeToUserInformation(view, currentConfiguration)
        subscribeToUserMentions(view.community?.id, view, coachIds)
        subscribeToGifSelection(view, photoToUpload)
        subscribeToPickImage(view)
        subscribeToSelectGif(view)
        // A delete drops every stored mention with the same id, while an update appends without
        // checking for an existing id.
        view.onMentionDelete
            .map { mention ->
                val currentMentions = userMentions.value.orEmpty()
                userMentions.onNext(
                    currentMentions.filter { it.id != mention.id }
                )
            }
            .subscribe()
            .disposedBy(view)

        view.onMentionUpdate
            .map { newMention ->
                val currentMentions = userMentions.value.orEmpty()
                userMentions.onNext(
                    currentMentions + newMention
                )
            }
            .subscribe()
            .disposedBy(view)
        // Subscribed last; it reads the subjects' current values when each request is built, so
        // the helpers above only need to keep them updated.
        subscribeToSendMessage(
            view,
            currentConfiguration,
            photoToUpload,
            userMentions,
            coachIds
        )

    }

    private fun subscribeToUserMentions(
        communityId: Int?,
        view: CommentsPostView, coachIds: BehaviorSubject<List<CommunityUser>>
    ) {
        // With no community on the view nothing is requested, coachIds never gets a value, and the
        // send path passes null coach ids to the mentions handler.
        communityId?.let {
            getCommunityUsersList(GetCommunityUsersRequest(it))
                .runWith(view, true, true, true)
                .map { communityUsersList ->
                    coachIds.onNext(communityUsersList.items.filter { it.isCoach })
                    view.configureUserMentions(communityUsersList.items)
                }
                .subscribe()
                .disposedBy(view)
        }
    }

    private fun subscribeToSendMessage(
        view: CommentsPostView,
        currentProfile: BehaviorSubject<UserProfile>,
        photoToUpload: BehaviorSubject<List<PostResource>>,
        userMentions: BehaviorSubject<List<UserMention>>,
        coachIds: BehaviorSubject<List<CommunityUser>>
    ) {
        view.onSendMessageTrigger
            .combineLatest(currentProfile) { comment, profile ->
                val coachIds = coachIds.value?.map { it.id }

                // A resource attached to the comment wins over the pending upload
                val imagesIds = comment.resource?.let {
                    listOf(it.url)
                } ?: photoToUpload.value?.takeIf { it.isNotEmpty() }?.let {
                    listOf(it.first().url)
                }

                // A reply targets the post's communityPostId when it has one, otherwise its id.
                // For example, with communityPostId 12 and id 40, a reply uses 12; in edit mode it
                // uses 40, and editId is 40 too.
                val postIdInteger =
                    if (!comment.editMode && comment.post.communityPostId != null) {
                        comment.post.communityPostId
                    } else {
                        comment.post.id
                    }

                val editId = if (comment.editMode) comment.post.id else null
                val content = comment.content
                // Until a mention is updated or deleted, userMentions has no value and the raw
                // content is sent unchanged.
                val contentWithIds = userMentions.value?.let {
                    mentionsHandler.processMentions(it, comment.content)
                } ?: content

                // Mention ids, the community-mention flag and coach ids are all extracted from the
                // processed text, so they follow the mentions actually present in contentWithIds.
                AddPostRequest(
                    id = editId,
                    userId = profile.id.toInt(),
                    postId = postIdInteger,
                    communityId = comment.post.communityId,
                    description = contentWithIds,
                    imageUrls = imagesIds,
                    isCommentPost = true,
                    mentionMemberIds = mentionsHandler.extractMentionIds(
                        contentWithIds,
                        coachIds
                    ),
                    communityMention = mentionsHandler.hasCommunityMention(contentWithIds),
                    coachMemberIds = mentionsHandler.extractCoachMentionIds(
                        contentWithIds,
                        coachIds
                    )
                )

            }.flatMap {
                // Loading is switched on per request and off when it ends, whether it succeeded
                // or failed.
                view.setLoading(true)
                addPostOperation(it).runWith(view, true, false, false).doFinally { view.setLoading(false) }
            }.subscribe {
                // Resetting state here keeps the next comment from reusing this comment's mentions
                // or image.
                userMentions.onNext(emptyList())
                photoToUpload.onNext(emptyList())
                view.reload()
            }.disposedBy(view)
    }

    private fun subscribeToSelectGif(view: CommentsPostView) {
        view.onGifSelectTrigger.map {
            // Each trigger only opens the GIF picker; the chosen GIF comes back through
            // onGifResourceSelected.
            view.presentGifPicker()
        }.subscribe().disposedBy(view)
    }

    private fun subscribeToPickImage(view: CommentsPostView) {
        view.onPickImage.map {
            view.presentImagePicker()
        }.subscribe().disposedBy(view)
    }

    private fun subscribeToGifSelection(
        view: CommentsPostView,
        photoToUpload: BehaviorSubject<List<PostResource>>
    ) {
        view.onGifResourceSelected.map {
            // A selected GIF is handled like an uploaded photo and replaces any pending resource.
            updatePhotos(photoToUpload, it, view)
        }.subscribe().disposedBy(view)
    }

    private fun subscribeToUserInformation(
        view: CommentsPostView,
        currentConfiguration: BehaviorSubject<UserProfile>
    ) {
        // The profile is loaded once per subscription, and because the send path uses
        // combineLatest on it, no request is built before it arrives.
        getLocalProfile(Unit).runWith(view, true, false, false)
            .map {
                currentConfiguration.onNext(it)
            }
            .subscribe().disposedBy(view)
    }

    private fun subscribeToUploadPhoto(
        view: CommentsPostView,
        postResourceToUpload: BehaviorSubject<List<PostResource>>
    ) {
        // flatMap lets a new upload start while an earlier one is still running, and each result
        // replaces the pending resource when it completes.
        view.uploadPhotoTrigger
            .flatMap { imageUri ->
                addPostResourceOperation(
                    UploadPhotoRequest(imageUri)
                ).runWith(view, true, false, false)
                    .map {
                        // Runs only when the upload succeeds, so finishedToLoadResource is not
                        // reached on a failed upload.
                        updatePhotos(postResourceToUpload, it, view)
                        view.finishedToLoadResource()
                    }
            }.subscribe().disposedBy(view)
    }

    private fun updatePhotos(
        postResourceToUpload: BehaviorSubject<List<PostResource>>,
        it: PostResource,
        view: CommentsPostView
    ) {
        // The same list instance is stored and shown, so the view displays exactly the resources
        // that will be sent.
        listOf(it).apply {
            postResourceToUpload.onNext(this)
            view.presentImages(this)
        }
    }

    private fun subscribeToRemovePhoto(
        view: CommentsPostView,
        postResourceToUpload: BehaviorSubject<List<PostResource>>
    ) {
        // withLatestFrom ignores removal triggers until the subject has a value. Removing index 0
        // from [a, b] leaves [b]; an index outside the list leaves it unchanged.
        view.removePhotoTrigger.withLatestFrom(postResourceToUpload
        ) { it, photos ->
            val photosFiltered = photos.filterIndexed { index, _ ->
                it.index != index
            }
            postResourceToUpload.onNext(photosFiltered)
            view.presentImages(photosFiltered)
        }.subscribe().disposedBy(view)
    }
}
