/*
 * Holds id and performance strings, where userId is nullable and defaults to empty.
 */
package com.norbevia.app.domain.structure.request

data class SavePerformanceRequest(
    val userId: String? = "",
    val id: String,
    val performance: String
)
