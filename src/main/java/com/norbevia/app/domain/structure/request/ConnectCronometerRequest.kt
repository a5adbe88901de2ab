/*
 * Wraps the one code string used for connecting, with no default.
 */
package com.norbevia.app.domain.structure.request

data class ConnectCronometerRequest(
    val code: String
)
