/*
 * Identifies one resource by id and creation date; the user id defaults to empty.
 */
package com.norbevia.app.domain.structure.request

import java.util.Date

data class GetResourceRequest(
        val userID: String = "",
    val resourceId: String,
    val created: Date,
)
