/*
 * Declares an empty view contract with no members.
 */
package com.norbevia.app.domain.presentation.communities

interface CommunityItemView {
}
