/*
 * Two request cases: the parameterless Client object, or Coach carrying a clientId.
 */
package com.norbevia.app.domain.structure.request

sealed class GetAlbumListRequest {
    object Client : GetAlbumListRequest()
    data class Coach(val clientId: String) : GetAlbumListRequest()
}
