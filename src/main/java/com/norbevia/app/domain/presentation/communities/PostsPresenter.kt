/*
 * Turns user actions on a list of community posts into requests: liking and unliking, pinning and
 * unpinning, deleting, opening option menus and opening media. onSubscribed wires each stream of
 * the view once, and every subscription is tied to the view through disposedBy. A BehaviorSubject
 * filled from the configuration request is the only state shared between streams. The like and pin
 * handlers read its current value, so until the configuration arrives, likes are dropped and pins
 * carry no pinner id. Results go back to the view as loading changes, list refreshes or the delete
 * callback.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.handleWith
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.LikeInfo
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.request.AddLikeToPostRequest
import com.norbevia.app.domain.structure.request.AddPostRequest
import com.norbevia.app.domain.structure.request.DeletePostRequest
import com.norbevia.app.domain.structure.request.RemoveLikeFromPostRequest
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class PostsPresenter(
    private val getConfigurationOperation: Operation<Unit, Configuration>,
    private val addLikeToPostOperation: Operation<AddLikeToPostRequest, LikeInfo>,
    private val removeLikeFromPostOperation: Operation<RemoveLikeFromPostRequest, Unit>,
    private val deletePostOperation: Operation<DeletePostRequest, Unit>,
    private val editPostOperation: Operation<AddPostRequest, Unit>
) : Presenter<PostsView>() {

    /**
     * The subject must exist before the streams that read it are subscribed. They read its value
     * only when a tap happens, so the configuration may arrive after them.
     */
    override fun onSubscribed(view: PostsView) {
        // A new subject is created on each subscription of a view, so each view has its own
        // configuration. Its value stays null until subscribeToConfiguration emits.
        val currentConfiguration = BehaviorSubject.create<Configuration>()
        subscribeToConfiguration(view, currentConfiguration)
        subscribeToLikes(view, currentConfiguration)
        subscribeToPresentOptions(view)
        subscribeToDeletePost(view)
        subscribeToResource(view)
        subscribeToPinPosts(view, currentConfiguration)
        subscribeToUnpinPosts(view)
    }

    /**
     * Unpinning sends isPinned false with a null pinner id.
     */
    private fun subscribeToUnpinPosts(view: PostsView) {
        // map is used only for its side effect: changePinPostState starts and subscribes to its
        // own request, and the Unit it returns is discarded.
        view.onUnpinPost
            .map { post ->
                changePinPostState(post, view, false, null)
            }
            .subscribe()
            .disposedBy(view)
    }

    private fun subscribeToPinPosts(
        view: PostsView,
        currentConfiguration: BehaviorSubject<Configuration>
    ) {
        // The pinner id is read from the configuration at tap time. If none has arrived yet,
        // pinnedById is null even though isPinned is true.
        view.onPinPost
            .map { post ->
                changePinPostState(
                    post = post,
                    view = view,
                    isPinned = true,
                    pinnedById = currentConfiguration.value?.id?.toInt()
                )
            }
            .subscribe()
            .disposedBy(view)
    }

    private fun changePinPostState(
        post: Post,
        view: PostsView,
        isPinned: Boolean,
        pinnedById: Int?
    ) {
        // Loading is switched on before the request and switched off only in the map below, once
        // the edit emits a value.
        view.setLoading(true)
        editPostOperation
            .invoke(
                with(post) {
                    // The edit resends every existing field of the post, so only the pin state and
                    // pinner change; the comment flag is the inverse of isPost.
                    AddPostRequest(
                        id = id,
                        userId = userId,
                        postId = communityPostId,
                        communityId = communityId,
                        description = description,
                        imageUrls = resources?.map { it.url },
                        isCommentPost = !isPost,
                        isPinned = isPinned,
                        pinnedBy = pinnedById
                    )
                }
            )
            .runWith(view, true, false, false)
            .map {
                view.setLoading(false)
                // The whole list is refreshed, because the pin state of the local post object is
                // not changed here.
                view.refreshPosts()
            }
            .subscribe()
            .disposedBy(view)
    }

    private fun subscribeToPresentOptions(view: PostsView) {
        // One of four menus is picked from ownership and role. For example, a coach tapping a post
        // they do not own gets displayOptionsForCoachesOnPublicPosts.
        view.optionsTrigger
            .map { post ->
                if (post.isOwner) {
                    if (view.isClient) view.displayOptionsForClient(post)
                    else view.displayOptionsForCoach(post)
                } else {
                    if (view.isClient) view.displayOptionsForClientsOnPublicPosts(post)
                    else view.displayOptionsForCoachesOnPublicPosts(post)
                }
            }
            .subscribe()
            .disposedBy(view)
    }

    private fun subscribeToDeletePost(view: PostsView) {
        // flatMap merges each delete request into the stream, so taps on several posts run their
        // requests side by side. Each one calls onPostDelete when its own result arrives.
        view.deletePostTrigger
            .flatMap { post ->
                view.setLoading(true)
                deletePostOperation.invoke(DeletePostRequest(post.id))
                    .runWith(view, true, false, false)
                    .map {
                        view.setLoading(false)
                        view.onPostDelete()
                    }
            }
            .subscribe()
            .disposedBy(view)
    }

    private fun subscribeToResource(view: PostsView) {
        // Any resource whose isVideo() is false is treated as an image.
        view.resourceClickTrigger
            .map { resource ->
                if (resource.isVideo()) {
                    view.presentVideo(resource)
                } else {
                    view.presentImage(resource)
                }
            }
            .subscribe()
            .disposedBy(view)
    }

    private fun subscribeToLikes(
        view: PostsView,
        currentConfiguration: BehaviorSubject<Configuration>
    ) {
        // Add or remove is chosen from post.liked as it is at tap time. post.likeInfo is
        // overwritten with the add result, so a later removal has a like id.
        view.likeClickTrigger
            .flatMap { post ->
                val userId = currentConfiguration.value?.id ?: return@flatMap Observable.empty<Unit>()
                if (!post.liked) {
                    addLikeToPostOperation.invoke(
                        AddLikeToPostRequest(
                            userId = userId.toInt(),
                            postId = post.id
                        )
                    )
                        .runWith(view, true, false, false)
                        .map { likedPostInfo ->
                            post.likeInfo = likedPostInfo
                        }
                } else {
                    // Removing a like needs the like id kept from the earlier add, so when
                    // likeInfo is null no request is sent.
                    post.likeInfo
                        ?.let { likeInfo ->
                            removeLikeFromPostOperation.invoke(
                                RemoveLikeFromPostRequest(
                                    likeId = likeInfo.id
                                )
                            )
                                .runWith(view, true, false, false)
                                .map { }
                        } ?: Observable.empty()
                }
            }
            .subscribe()
            .disposedBy(view)
    }

    private fun subscribeToConfiguration(
        view: PostsView,
        currentConfiguration: BehaviorSubject<Configuration>
    ) {
        // Each configuration emitted is pushed into the shared subject, replacing the value the
        // like and pin handlers read.
        getConfigurationOperation.invoke(Unit)
            .handleWith(view)
            .subscribe { currentConfiguration.onNext(it) }
            .disposedBy(view)
    }
}
