/*
 * Holds one timezone id with its description, both non-null strings.
 */
package com.norbevia.app.data.api.dto.model

data class TimezoneDTO(
    val timezoneId: String,
    val description: String,
)
