/*
 * Holds a single string result as an immutable value with structural equality.
 */
package com.norbevia.app.domain.structure.model

data class MemberStreakImage (
    val result: String
)
