/*
 * Adds a page number and page size to any origin request of type T.
 */
package com.norbevia.app.domain.structure.request

data class GetPageRequest<T>(
    val origin: T,
    val pageNumber: Int,
    val pageSize: Int,
)
