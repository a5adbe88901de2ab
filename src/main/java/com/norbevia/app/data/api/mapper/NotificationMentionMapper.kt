/*
 * Collapses a mention-notification response into a single NotificationMentionList: id and
 * organization id are taken from the first notification, while mentioned posts from every
 * notification are gathered into one list.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.operation.community.MentionedPostDTO
import com.norbevia.app.data.operation.community.NotificationMentionDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.MentionedPost
import com.norbevia.app.domain.structure.model.NotificationMentionList

class NotificationMentionMapper : Mapper<NotificationMentionDTO, NotificationMentionList> {
    override fun NotificationMentionDTO.map(): NotificationMentionList {
        // An absent, empty or null-led list returns the default NotificationMentionList, which
        // also guards the first() calls below.
        if (notifications.isNullOrEmpty() || notifications.first() == null) return NotificationMentionList()

        val mentionedPosts = mutableListOf<MentionedPost>()
        notifications.forEach {
            mentionedPosts.addAll(mapMentions(it.mentioned_posts))
        }

        return NotificationMentionList(
            id = notifications.first().id,
            organizationId = notifications.first().organization_id,
            mentioned = mentionedPosts
        )
    }

    /**
     * Each post's user becomes a CommunityUser; the posts of one notification come back in reverse
     * of their response order, e.g. posts A, B, C become C, B, A.
     */
    private fun mapMentions(mentionedPosts: List<MentionedPostDTO>): List<MentionedPost> {
        return mentionedPosts.map {
            val user = CommunityUser(
                id = it.user.id,
                name = it.user.display_name,
                avatarUrl = it.user.get_avatar_url
            )
            MentionedPost(
                id = it.id,
                parentPostId = it.community_post_id,
                communityId = it.community_id,
                createdAt = it.created_at,
                user = user,
                communityTitle = it.community.title,
            )
        }.reversed()
    }
}
