/*
 * Separates a coach request carrying a client id from the parameterless client request.
 */
package com.norbevia.app.domain.structure.request

sealed class GetProgressRequest {
    data class Coach(val clientId: String) : GetProgressRequest()
    object Client : GetProgressRequest()
}
