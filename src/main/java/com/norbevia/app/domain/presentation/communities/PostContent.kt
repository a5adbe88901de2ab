/*
 * Value holder for a post's description text, compared by value.
 */
package com.norbevia.app.domain.presentation.communities

data class PostContent(val description: String)
