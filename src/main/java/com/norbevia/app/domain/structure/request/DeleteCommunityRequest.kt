/*
 * Names the community to delete by its Int id, with no default.
 */
package com.norbevia.app.domain.structure.request

data class DeleteCommunityRequest(
    val id: Int
)
