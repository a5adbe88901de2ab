/*
 * Wraps one email string, and data class equality compares only that field.
 */
package com.norbevia.app.domain.structure.request

data class ResetPasswordRequest(
    val email: String
)
