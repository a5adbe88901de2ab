/*
 * Selects a resource listing by type, which defaults to LESSONS, plus an optional list item and
 * user id.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.ResourceList

data class GetResourceListRequest(
    val type: Type = Type.LESSONS,
    val list: ResourceList.Item? = null,
    val user_id: String? = ""
) {
    enum class Type {
        LESSONS,
        OTHER,
        LESSONS_FAVORITE,
        FOLDERS_RESOURCE,
    }
}
