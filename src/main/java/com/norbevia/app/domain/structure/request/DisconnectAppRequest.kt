/*
 * Holds the app string. As a plain class, not a data class, it gets no generated equals, hashCode
 * or copy.
 */
package com.norbevia.app.domain.structure.request

class DisconnectAppRequest (
    val app: String
)
