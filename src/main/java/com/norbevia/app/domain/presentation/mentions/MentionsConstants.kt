/*
 * Mention tokens: formatting 42 into userMentionPattern gives @[uid=42], and userMentionRegex
 * matches that text and captures 42.
 */
package com.norbevia.app.domain.presentation.mentions

object MentionsConstants {
    const val userMentionPattern = "@[uid=%d]"
    const val userMention = "@"
    const val userMentionRegex = "uid=(\\d+)"
    const val community = "@Community"
}
