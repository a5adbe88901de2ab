/*
 * Koin qualifier names that tell apart same-typed HTTP client registrations.
 */
package com.norbevia.app.presentation.injection

object HttpClients {
    const val AUTH = "auth"
    const val BASE = "base"
    const val MAIN = "main"
    const val MOCKED = "mocked"
    const val EXTERNAL = "external"
}
