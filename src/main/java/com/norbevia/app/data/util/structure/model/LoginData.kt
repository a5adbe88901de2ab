/*
 * Token pair for a login session, with an absolute expiry time.
 */
package com.norbevia.app.data.util.structure.model

data class LoginData(
        val accessToken: String,
        val refreshToken: String,
        val expirationTime: Long
) {
    /**
     * Uses epoch milliseconds; expiry equal to now is not yet expired.
     */
    val isExpired
        get() = System.currentTimeMillis() > expirationTime
}
