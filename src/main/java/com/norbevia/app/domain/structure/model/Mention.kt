/*
 * Pairs an integer id with a name as an immutable value.
 */
package com.norbevia.app.domain.structure.model

data class Mention (
    val id: Int,
    val name: String
)
