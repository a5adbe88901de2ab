/*
 * Names the two origins a post can have, as its constants state.
 */
package com.norbevia.app.domain.presentation.communities

enum class PostOrigin {
    NOTIFICATION,
    MENTIONSANDREACTIONS
}
