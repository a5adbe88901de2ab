/*
 * Wraps the communities under result; data-class equality compares this Array by reference, not
 * contents.
 */
package com.norbevia.app.data.api.dto.model

data class CommunityListDTO(
    val result: Array<CommunityDTO>
)
