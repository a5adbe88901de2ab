/*
 * Enumerates the two kinds of user: a client or a coach.
 */
package com.norbevia.app.data.operation.user.profile

enum class UserType {
    CLIENT, COACH
}
