/*
 * Declares the screen contract for creating or editing a post. Event streams cover posting,
 * editing, search text, GIF choice and adding or removing photos. Callbacks switch between
 * creation and edit mode and show the profile, images and the add photo control.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource

import io.reactivex.Observable

interface AddPostView : View {
    val postTrigger: Observable<PostId>
    val editPostTrigger: Observable<Post>
    val searchValueTrigger: Observable<String>
    val onGifResourceSelected: Observable<PostResource>
    val uploadPhotoTrigger: Observable<String>
    val removePhotoTrigger: Observable<PhotoToRemove>
    /**
     * Unlike the other triggers this is a plain list, read as the current mentions rather than
     * subscribed to.
     */
    val mentionsTrigger: List<UserMention>
    /**
     * The post to edit, or null to create one in the community.
     */
    val community: CommunityList.Community?
    val post: Post?

    fun configureUserMentions(items: List<CommunityUser>)
    fun close()
    fun presentCreationMode()
    fun presentEditMode()
    fun presentProfile(name: String, iconUrl: String?)
    fun setSubmitEnabled(enabled: Boolean)
    fun presentImages(postResources: List<PostResource>)
    fun showAddPhoto()
    fun hideAddPhoto()
}
