/*
 * Identifies side menu entries, one per main-screen section plus LOGOUTS.
 */
package com.norbevia.app.domain.presentation.menu

enum class MenuId {
    PROGRESS,
    NUTRITION,
    PROFILE,
    CONNECTED_APPS,
    NOTIFICATION,
    LOGOUTS
}
