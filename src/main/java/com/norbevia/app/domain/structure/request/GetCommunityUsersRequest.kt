/*
 * Carries a single integer id and nothing else.
 */
package com.norbevia.app.domain.structure.request

data class GetCommunityUsersRequest(val id: Int)
