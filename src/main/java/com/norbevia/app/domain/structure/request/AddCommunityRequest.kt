/*
 * Request data for adding a community; only title lacks a default.
 */
package com.norbevia.app.domain.structure.request

data class AddCommunityRequest(
    val id: Int? = null,
    var title: String,
    var imageUrl: String? = ""
)
