/*
 * Carries the avatar image as a single string in base64.
 */
package com.norbevia.app.domain.structure.request

data class ChangeAvatarRequest(
    val base64: String
)
