/*
 * Wraps the connected-apps response as a non-null array of entries.
 */
package com.norbevia.app.data.api.dto.model

data class ConnectedAppDTOList(
    val result: Array<ConnectedAppDTO>,
)
