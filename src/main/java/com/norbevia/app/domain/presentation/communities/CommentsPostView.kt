/*
 * Declares the comment thread screen's contract. Streams cover sending comments, picking and
 * removing photos or GIFs, and editing, deleting or clicking mentions. Callbacks open pickers,
 * show attached images, set mention suggestions and reload the list.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource

import io.reactivex.Observable

interface CommentsPostView : View {

    val onSendMessageTrigger: Observable<PostCommentDTO>
    val uploadPhotoTrigger: Observable<String>
    val removePhotoTrigger: Observable<PhotoToRemove>
    val onGifResourceSelected: Observable<PostResource>
    val onPickImage: Observable<Post>
    val onImageSelectTrigger: Observable<Post>
    val onGifSelectTrigger: Observable<Post>
    val onMentionDelete: Observable<UserMention>
    val onMentionUpdate: Observable<UserMention>
    val onMentionClick: Observable<UserMentionDTO>
    val community: CommunityList.Community?

    fun finishedToLoadResource()
    fun presentImagePicker()
    fun presentGifPicker()
    fun presentImages(resources: List<PostResource>)
    fun configureUserMentions(filter: List<CommunityUser>)

    /**
     * Called with no arguments, it asks for a reset reload without advancing to the next page.
     */
    fun reload(nexPage: Boolean = false, resetPages: Boolean = true)
}
