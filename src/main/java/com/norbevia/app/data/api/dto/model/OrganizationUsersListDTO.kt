/*
 * Wraps a non-null array of users; generated data-class equality compares that array by reference,
 * not contents.
 */
package com.norbevia.app.data.api.dto.model

data class OrganizationUsersListDTO(
    val result: Array<UserDTO>
)
