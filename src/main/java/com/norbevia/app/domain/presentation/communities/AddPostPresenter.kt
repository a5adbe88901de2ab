/*
 * Drives the screen for creating or editing a community post by linking view triggers to
 * operations through four BehaviorSubjects made in onSubscribed. Typed text flows into
 * requestSubject, attached photos and GIFs into postResourceToUpload, the local profile into
 * currentConfiguration, and the community's coaches into userNetworkIds. The post and edit
 * triggers read the latest values of these subjects, run the description through MentionsHandler,
 * build an AddPostRequest, send it with addPostOperation and close the view on success.
 * presentationMode decides whether the subjects start prefilled from an existing post or empty for
 * a new post in a community.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.presentation.mentions.MentionsHandler
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.CommunityUsersList
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.model.filterNotEmpty
import com.norbevia.app.domain.structure.model.toOptional
import com.norbevia.app.domain.structure.request.AddPostRequest
import com.norbevia.app.domain.structure.request.GetCommunityUsersRequest
import com.norbevia.app.domain.structure.request.UploadPhotoRequest
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject

/**
 * Each Operation is invoked as a function, and the stream it returns is subscribed and disposed
 * together with the view.
 */
class AddPostPresenter(
    val addPostOperation: Operation<AddPostRequest, Unit>,
    val getLocalProfile: Operation<Unit, UserProfile>,
    private val addPostResourceOperation: Operation<UploadPhotoRequest, PostResource>,
    private val getCommunityUsersList: Operation<GetCommunityUsersRequest, CommunityUsersList>,
    val mentionsHandler: MentionsHandler
) : Presenter<AddPostView>() {

    /**
     * All four subjects live only for this subscription and are passed to the chains that read or
     * write them, so they are the only state the chains share.
     */
    override fun onSubscribed(view: AddPostView) {
        val postResourceToUpload = BehaviorSubject.create<List<PostResource>>()
        val requestSubject = Optional.behaviorSubject<PostContent>()
        val currentConfiguration = BehaviorSubject.create<UserProfile>()
        val userNetworkIds = BehaviorSubject.create<List<CommunityUser>>()
        subscribeToContentChange(view, requestSubject)
        subscribeToUserInformation(view, currentConfiguration)
        subscribeToUploadPhoto(view, postResourceToUpload)
        subscribeToEditPost(view, postResourceToUpload, requestSubject, userNetworkIds)
        subscribeToPost(view, currentConfiguration, requestSubject, postResourceToUpload, userNetworkIds)
        subscribeToRemovePhoto(view, postResourceToUpload)
        presentationMode(view, postResourceToUpload, userNetworkIds)
        fetchProfileInfo(view)
        // A selected GIF needs no upload and is appended directly, in the same way as a finished
        // photo upload.
        view.onGifResourceSelected
            .map {
                updatePhotos(postResourceToUpload, it, view)
            }.subscribe().disposedBy(view)
    }

    private fun subscribeToUserMentions(
        communityId: Int,
        view: AddPostView,
        userNetworkIds: BehaviorSubject<List<CommunityUser>>
    ) {
        // Members with isInCommunity feed the mention picker, while only coaches are pushed into
        // userNetworkIds, whose ids are later passed to extractMentionIds and
        // extractCoachMentionIds.
        getCommunityUsersList(
            GetCommunityUsersRequest(
                communityId
            )
        ).runWith(view, true, false, false)
            .map {
                view.configureUserMentions(it.items.filter { user ->
                    user.isInCommunity
                })
                userNetworkIds.onNext(it.items.filter { coach ->
                    coach.isCoach
                })
            }
            .subscribe()
            .disposedBy(view)
    }

    private fun fetchProfileInfo(view: AddPostView) {
        // This only displays the name and avatar; the profile used for posting is cached
        // separately by subscribeToUserInformation.
        getLocalProfile(Unit)
            .runWith(view, true, false, false)
            .map {
                view.presentProfile(
                    it.name,
                    it.avatar
                )
            }
            .subscribe()
            .disposedBy(view)
    }

    private fun presentationMode(
        view: AddPostView,
        postResourceToUpload: BehaviorSubject<List<PostResource>>,
        userNetworkIds: BehaviorSubject<List<CommunityUser>>
    ) {
        // A non-null post means editing: mentions load for that post's community, and its
        // resources seed postResourceToUpload so later additions and removals build on them,
        // though an empty list is not pushed. Otherwise the view's community, if any, supplies the
        // id for mentions.
        if (view.post != null) {
            view.presentEditMode()
            view.post?.run {
                subscribeToUserMentions(communityId, view, userNetworkIds)
            }
            view.post?.resources?.let { list ->
                if (list.isNotEmpty()) {
                    postResourceToUpload.onNext(list)
                    view.presentImages(list)
                }
            }
        } else {
            view.community?.run {
                subscribeToUserMentions(id, view, userNetworkIds)
            }
            view.presentCreationMode()
        }
    }

    private fun subscribeToRemovePhoto(
        view: AddPostView,
        postResourceToUpload: BehaviorSubject<List<PostResource>>
    ) {
        // withLatestFrom ignores removals until postResourceToUpload has a value. The entry is
        // dropped by position: with [a, b, c] and index 1, the new list is [a, c]. An index
        // outside the list leaves it unchanged, but it is still stored and presented.
        view.removePhotoTrigger
            .withLatestFrom(postResourceToUpload) { removePhotoViewModel, photos ->
                photos.filterIndexed { index, _ -> index != removePhotoViewModel.index }.let { newList ->
                    postResourceToUpload.onNext(newList)
                    manageAddPhotoVisibility(newList, view)
                    view.presentImages(newList)
                }
            }.subscribe()
            .disposedBy(view)
    }

    private fun subscribeToUserInformation(view: AddPostView, currentConfiguration: BehaviorSubject<UserProfile>) {
        // The profile is cached so subscribeToPost can read the user's id; post taps made before
        // it arrives are dropped by withLatestFrom.
        getLocalProfile(Unit)
            .runWith(view, true, true, true)
            .map { currentConfiguration.onNext(it) }.subscribe()
            .disposedBy(view)
    }

    private fun subscribeToContentChange(
        view: AddPostView,
        requestSubject: BehaviorSubject<Optional<PostContent>>
    ) {
        // Each text change replaces the whole PostContent, so the latest emission is what the post
        // and edit paths read.
        view.searchValueTrigger
            .map { PostContent(it).toOptional() }
            .subscribe(requestSubject::onNext)
            .disposedBy(view)
        requestSubject
            .map {
                // Submit is enabled only when the description has a non-whitespace character; an
                // empty Optional or a description of only spaces disables it.
                !it.value?.description.isNullOrBlank()
            }.subscribe(view::setSubmitEnabled)
            .disposedBy(view)
    }

    private fun subscribeToUploadPhoto(
        view: AddPostView,
        postResourceToUpload: BehaviorSubject<List<PostResource>>
    ) {
        // flatMap lets several uploads run at once, so results are appended in completion order,
        // not in selection order.
        view.uploadPhotoTrigger
            .flatMap { uri ->
                addPostResourceOperation(UploadPhotoRequest(uri))
                    .runWith(view, true, true, true)
                    .map {
                        updatePhotos(postResourceToUpload, it, view)
                    }
            }
            .subscribe()
            .disposedBy(view)
    }

    private fun updatePhotos(
        postResourceToUpload: BehaviorSubject<List<PostResource>>,
        postResource: PostResource,
        view: AddPostView
    ) {
        (postResourceToUpload.value?.plus(postResource) ?: listOf(postResource)).also {
            // The list is built from the current value, or as a one-item list if the subject has
            // not emitted yet. For example, [a, b] plus c gives [a, b, c], which is then stored,
            // used for the add-photo toggle and presented.
            postResourceToUpload.onNext(it)
            manageAddPhotoVisibility(it, view)
            view.presentImages(it)
        }
    }

    // The add-photo action is hidden once five resources are attached
    private fun manageAddPhotoVisibility(
        postResources: List<PostResource>,
        view: AddPostView
    ) {
        postResources.size.run {
            // Only a count of exactly five hides the action; any other count, including zero after
            // removals, shows it again.
            if (this == 5) {
                view.hideAddPhoto()
            } else {
                view.showAddPhoto()
            }
        }
    }

    private fun subscribeToEditPost(
        view: AddPostView,
        postResourceToUpload: BehaviorSubject<List<PostResource>>,
        requestSubject: BehaviorSubject<Optional<PostContent>>,
        userNetworkIds: BehaviorSubject<List<CommunityUser>>
    ) {
        view.editPostTrigger
            .map { post ->
                val images = postResourceToUpload.value?.map { it.url } ?: post.resources?.map { it.url }
                // This is null until the coach list has loaded, and in that case null is passed to
                // the extractors.
                val networkIds = userNetworkIds.value?.map { it.id }
                // This requires content in requestSubject, because it does not fall back to the
                // post's existing text; without content, !! throws and the chain ends through
                // doOnError.
                val rawDescription = requestSubject.value?.value?.description!!
                val processedDescription = mentionsHandler.processMentions(view.mentionsTrigger, rawDescription)
                // The existing post's id fills both postId and id, and the pin state is carried
                // over unchanged.
                AddPostRequest(
                    postId = post.id,
                    userId = post.userId,
                    id = post.id,
                    communityId = post.communityId,
                    description = processedDescription,
                    imageUrls = images,
                    isPinned = post.isPinned,
                    pinnedBy = post.pinnedBy,
                    mentionMemberIds = mentionsHandler.extractMentionIds(processedDescription, networkIds),
                    communityMention = mentionsHandler.hasCommunityMention(processedDescription),
                    coachMemberIds = mentionsHandler.extractCoachMentionIds(processedDescription, networkIds)
                )
            }
            .flatMap { addPostRequest ->
                addPostOperation(addPostRequest)
                    .runWith(view, true, true, true)
            }
            .doOnError {
                // doOnError only clears the loading state; the error still terminates this chain,
                // so later edit taps are not handled.
                view.setLoading(false)
            }
            .subscribe {
                view.setLoading(false)
                // The view closes only after addPostOperation emits a result.
                view.close()
            }
            .disposedBy(view)
    }

    private fun subscribeToPost(
        view: AddPostView,
        currentConfiguration: BehaviorSubject<UserProfile>,
        requestSubject: BehaviorSubject<Optional<PostContent>>,
        postResourceToUpload: BehaviorSubject<List<PostResource>>,
        userNetworkIds: BehaviorSubject<List<CommunityUser>>
    ) {
        // In the pair, first is the post trigger's value, which supplies communityId, and second
        // is the cached profile, whose id becomes userId.
        view.postTrigger
            .withLatestFrom(currentConfiguration)
            .withLatestFrom(requestSubject) { pair, content ->
                // No request is built while no content has been entered
                content?.value?.run {
                    // The mentions returned by processMentions are what is posted here, as in
                    // the edit path; mention IDs are taken from the processed
                    // text in both paths.
                    val processedDescription = mentionsHandler.processMentions(view.mentionsTrigger, description)
                    val networkIds = userNetworkIds.value?.map { it.id }
                    // Unlike the edit path, a subject with no value yields an empty list of URLs
                    // rather than null.
                    val images = postResourceToUpload.value?.run {
                        map { it.url }
                    }.orEmpty()
                    // An id of null marks the request as a new post rather than an edit.
                    AddPostRequest(
                        id = null,
                        userId = pair.second.id.toInt(),
                        communityId = pair.first.communityId,
                        description = processedDescription,
                        imageUrls = images,
                        mentionMemberIds = mentionsHandler.extractMentionIds(processedDescription, networkIds),
                        communityMention = mentionsHandler.hasCommunityMention(processedDescription),
                        coachMemberIds = mentionsHandler.extractCoachMentionIds(processedDescription, networkIds)
                    )
                }.toOptional()
            }
            .filterNotEmpty()
            .flatMap { addPostRequest ->
                addPostOperation(addPostRequest)
                    .runWith(view, true, true, true)
            }
            .doOnError {
                // As in the edit path, an error clears the loading state and ends this chain.
                view.setLoading(false)
            }
            .subscribe {
                view.setLoading(false)
                view.close()
            }
            .disposedBy(view)
    }
}
