/*
 * Reports, for one app name, whether it is connected.
 */
package com.norbevia.app.data.api.dto.model

data class ConnectedAppDTO(
    val app: String,
    val connected: Boolean,
)
