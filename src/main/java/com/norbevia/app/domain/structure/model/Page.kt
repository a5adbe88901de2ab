/*
 * Carries one page of content with its number, size and first/last flags.
 */
package com.norbevia.app.domain.structure.model

data class Page<T>(
        val content: T,
        val pageNumber: Int,
        val pageSize: Int,
        val isFirst: Boolean,
        val isLast: Boolean
)
