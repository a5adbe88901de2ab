/*
 * Pairs an email and a password as one value-compared login request.
 */
package com.norbevia.app.domain.structure.request

data class LoginRequest(val email: String, val password: String)
