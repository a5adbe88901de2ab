/*
 * Declares what the posts presenter needs from its screen: streams of user taps, each emitting the
 * tapped post or resource, and callbacks to show menus, media, deletion results and list
 * refreshes.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource
import io.reactivex.Observable

interface PostsView : View {

    /**
     * Chooses between the client and coach option menus.
     */
    val isClient: Boolean

    val optionsTrigger: Observable<Post>
    val likeClickTrigger: Observable<Post>
    val resourceClickTrigger: Observable<PostResource>
    val deletePostTrigger: Observable<Post>
    val onPinPost: Observable<Post>
    val onUnpinPost: Observable<Post>

    fun displayOptionsForCoach(it: Post)
    fun displayOptionsForClient(it: Post)
    fun displayOptionsForCoachesOnPublicPosts(it: Post)
    fun displayOptionsForClientsOnPublicPosts(it: Post)
    fun presentVideo(resource: PostResource)
    fun presentImage(resource: PostResource)
    fun onPostDelete()
    fun refreshPosts()
}
