/*
 * Wraps one AddCommunityDTO under the single field community.
 */
package com.norbevia.app.data.api.dto.request

data class AddCommunityRequestDTO(
    val community: AddCommunityDTO
)
