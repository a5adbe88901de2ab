/*
 * Pairs integer user and community ids with the joinCommunity flag.
 */
package com.norbevia.app.domain.structure.request

data class ManageUserInCommunityRequest(
    val userId: Int,
    val communityId: Int,
    val joinCommunity: Boolean
)
