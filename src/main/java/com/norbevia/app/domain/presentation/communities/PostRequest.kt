/*
 * Holds a community id, a required page cap and two flags that default to false.
 */
package com.norbevia.app.domain.presentation.communities

data class PostRequest(
    val communityId: Int,
    val fetchMore: Boolean = false,
    val maxNumberOfPages: Int,
    val resetPages: Boolean = false
)
