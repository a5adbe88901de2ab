/*
 * Wraps PermissionDTO entries in an array; data-class equality compares that array by reference,
 * not by contents.
 */
package com.norbevia.app.data.api.dto.model

data class PermissionListDTO(
    val result: Array<PermissionDTO>
)
