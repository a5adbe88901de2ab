/*
 * Groups mentioned posts under ids that default to -1, with a nullable list.
 */
package com.norbevia.app.domain.structure.model

class NotificationMentionList(
    val id: Int? = -1,
    val organizationId: Int = -1,
    val mentioned: List<MentionedPost>? = null
)
