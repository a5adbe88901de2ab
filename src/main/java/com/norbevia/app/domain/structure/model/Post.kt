/*
 * Holds one community post or comment. The summary and comments fields nest further Post objects,
 * and the mutable isPost flag tells posts and comments apart.
 */
package com.norbevia.app.domain.structure.model

class Post(
    val id: Int,
    val communityId: Int,
    val userId: Int,
    val communityPostId: Int?,
    val description: String,
    val createdAt: String,
    val updatedAt: String,
    var likes: Int?,
    var liked: Boolean,
    var likeInfo: LikeInfo?,
    val summary: List<Post>? = null,
    val comments: List<Post>? = null,
    val isPinned: Boolean,
    val pinnedBy: Int?,
    val commentsCount: Int,
    var isPost: Boolean = true,
    var isOwner: Boolean = false,
    val mentions: List<Mention>? = null,
    var urlContent: List<String>,
    val resources: List<PostResource>?,
    val user: UserPost? = null
) {
    /**
     * Assigns the public isPost property directly, with no other checks or side effects.
     */
    fun setIsPost(isPost: Boolean) {
        this.isPost = isPost
    }
}
