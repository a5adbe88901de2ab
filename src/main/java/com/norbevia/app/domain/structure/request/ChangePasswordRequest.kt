/*
 * Holds the new password and its confirmation as two plain strings, with no defaults.
 */
package com.norbevia.app.domain.structure.request

data class ChangePasswordRequest(
    val newPassword: String,
    val confirmNewPassword: String
)
