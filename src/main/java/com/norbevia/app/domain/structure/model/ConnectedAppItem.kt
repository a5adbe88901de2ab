/*
 * Pairs an app string with a flag that tells whether it is connected.
 */
package com.norbevia.app.domain.structure.model

data class ConnectedAppItem(
    val app: String,
    val connected: Boolean
)
