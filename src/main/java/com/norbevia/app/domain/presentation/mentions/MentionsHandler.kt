/*
 * Converts mentions in post text between forms using plain string search and replace, with no
 * stored state. processMentions turns displayed names into @[uid=N] tokens, and the extract
 * methods read numeric ids back out of those tokens and split them by the coach list.
 * handleMentions renders the tokens and the @Community tag as bold blue HTML spans.
 */
package com.norbevia.app.domain.presentation.mentions

import com.norbevia.app.domain.presentation.communities.UserMention
import com.norbevia.app.domain.structure.model.Mention

class MentionsHandler {
    /** Extract mentions ids from description (except coach ids)  */
    fun extractMentionIds(description: String, coachIds: List<Int>?): List<Int> {
        // Each uid=N match is scanned again for its digits, so "hi @[uid=7] @[uid=12] @[uid=7]"
        // yields [7, 12, 7], keeping order and duplicates.
        val userIdsDefaultFormat: List<Int> = "${MentionsConstants.userMentionRegex}".toRegex().findAll(description)
            .map { matchResult ->
                "(\\d+)".toRegex().find(matchResult.value)!!.value.toInt()
            }.toList()
        // A null coachIds filters nothing out.
        return if (coachIds != null) {
            userIdsDefaultFormat.filter { !coachIds.contains(it) }
        } else userIdsDefaultFormat
    }

    /** Extract coach mentions ids from description  */
    fun extractCoachMentionIds(description: String, coachIds: List<Int>?): List<Int>? {
        val userIdsDefaultFormat = extractMentionIds(description, null)
        // Returns null, not an empty list, when coachIds is null; otherwise it keeps only the ids
        // found in coachIds.
        return if (coachIds != null) {
            userIdsDefaultFormat.filter {
                coachIds.contains(it)
            }
        } else null
    }

    /** Format mentions as html  */
    fun handleMentions(description: String?, mentions: List<Mention>?): String {
        // A null description yields an empty string.
        var mentionDescription = ""
        description?.let {
            mentionDescription = description
            mentions?.let {
                for (mention in mentions) {
                    val sanitizedMentionId = String.format(MentionsConstants.userMentionPattern, mention.id)
                    val sanitizedMentionName = String.format("<span style=\"color:#2DA5FF\"><b> %s </b></span>", mention.name)
                    // Every occurrence of the mention's token is replaced by its styled name.
                    mentionDescription = mentionDescription.replace(sanitizedMentionId, sanitizedMentionName)
                }
            }
            // The check runs on the original description, but the replacement applies to the
            // already rewritten text.
            if (description.contains(MentionsConstants.community)) {
                val sanitizedMentionName = String.format("<span style=\"color:#2DA5FF\"><b> %s </b></span>", MentionsConstants.community)
                mentionDescription = mentionDescription.replace(MentionsConstants.community, sanitizedMentionName)
            }

        }
        return mentionDescription
    }

    /** Sanitize the mentions received in a post description  */
    fun processMentions(mentions: List<UserMention>?, postDescription: String): String {
        var sanitizedDescription = postDescription
        mentions?.forEach {
            // Names containing @Community stay as plain text.
            if (!hasCommunityMention(it.name)) {
                val sanitizedMentionId = "@[uid=${it.id}]"
                // Every occurrence of the name is replaced; for example, the name "@Ann" with id 3
                // turns "@Ann hi" into "@[uid=3] hi".
                sanitizedDescription = sanitizedDescription.replace(it.name, sanitizedMentionId)
            }
        }
        return sanitizedDescription
    }

    fun hasCommunityMention(description: String): Boolean {
        return description.contains(MentionsConstants.community)
    }
}
