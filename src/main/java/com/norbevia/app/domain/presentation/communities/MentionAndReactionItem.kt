/*
 * Marker type for mention-and-reaction entries among community list items.
 */
package com.norbevia.app.domain.presentation.communities

class MentionAndReactionItem : CommunityItemView
