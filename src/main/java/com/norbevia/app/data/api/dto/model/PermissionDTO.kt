/*
 * Holds one feature name with its true or false permission flag.
 */
package com.norbevia.app.data.api.dto.model

data class PermissionDTO(
    val feature: String,
    val permission: Boolean
)
