/*
 * Lists what PostDetailsPresenter needs from its screen: the input DTO and callbacks for a loaded
 * or unavailable post.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.domain.structure.model.Post

interface PostDetailsView : View {

    val postDetailsDTO: PostDetailsDTO?

    fun presentDetails(post : Post?, community: CommunityList.Community)

    fun postsNotAvailable()
}
