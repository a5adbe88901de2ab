/*
 * Wraps one integer id as a value type, so two instances are equal when their ids match.
 */
package com.norbevia.app.domain.structure.model

data class LikeInfo(
    val id: Int
)
