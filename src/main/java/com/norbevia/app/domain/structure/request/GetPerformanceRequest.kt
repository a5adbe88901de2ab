/*
 * Only title is required; userID may be omitted.
 */
package com.norbevia.app.domain.structure.request

data class GetPerformanceRequest(
    val title: String,
    val userID: String = "",
)
