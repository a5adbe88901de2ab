/*
 * Recognises community pushes by their "push_type" value and builds an Intent that opens
 * PostDetailsActivity. isCommunityNotification is the check. resolve then reads the post,
 * community and receiver ids with no presence test, expecting a payload that passed that check.
 * The ids are packed into a PostDetailsDTO, which travels with a notification origin marker as
 * Intent extras.
 */
package com.norbevia.app.presentation.logic.notification.resolver

import android.content.Context
import android.content.Intent

import com.norbevia.app.domain.presentation.communities.PostDetailsDTO
import com.norbevia.app.domain.presentation.communities.PostOrigin
import com.norbevia.app.presentation.front.activity.PostDetailsActivity

class CommunityNotificationResolver(
        val context: Context
) {

    companion object {
        private const val pushTypeKey = "push_type"
    }

    private fun isComment(pushType: String) = pushType == "comment"

    private fun isPost(pushType: String) = pushType == "post"

    /**
     * Only "comment" and "post" are accepted. Any other value, or no "push_type" key at all, gives
     * false.
     */
    fun isCommunityNotification(payload: Map<String, String>): Boolean {
        if (payload.containsKey(pushTypeKey)) {
            val pushType: String = payload[pushTypeKey] as String
            return isComment(pushType) || isPost(pushType)
        }
        return false
    }

    fun resolve(payload: Map<String, String>): Intent {
        val postId = (payload["post_id"] as Double).toInt()
        val communityId = (payload["community_id"] as Double).toInt()
        val receiverProfileId = (payload["receiver_profile_id"] as Double).toInt()
        // commentId stays null unless the payload carries a non-null "comment_id", so post pushes
        // produce a DTO without a comment.
        var commentId: Int? = null
        if (payload.containsKey("comment_id") && payload["comment_id"] != null) {
            commentId = (payload["comment_id"] as Double).toInt()
        }
        val postDetailsDto = PostDetailsDTO(
                postId = postId,
                communityId = communityId,
                userId = receiverProfileId,
                commentId = commentId
                )

        val intent = Intent(context, PostDetailsActivity::class.java)
        // The extra keys "content" and "origin" form the hand-off to the opened screen, so
        // renaming them on one side alone breaks it.
        intent.putExtra("content", postDetailsDto)
        intent.putExtra("origin", PostOrigin.NOTIFICATION)
        return intent
    }
}
