/*
 * Pairs a community id with a comment that can be reassigned after construction.
 */
package com.norbevia.app.domain.structure.request

data class ReportPostRequest(
    val communityId: Int,
    var comment: String
)
