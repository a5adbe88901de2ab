/*
 * Holds the entries of a conversation list for display.
 */
package com.norbevia.app.domain.structure.model

import java.util.Date

data class ConversationList(
    val items: List<Item>,
) {
    /**
     * Four fields are var, so an item can change in place, which also changes its equals and
     * hashCode.
     */
    data class Item(
        val id: String,
        val name: String,
        val avatarUrl: String,
        var lastContent: String,
        var lastDate: Date,
        var isUnread: Boolean,
        val isFollowUp: Boolean,
        var isDone: Boolean
    )
}
