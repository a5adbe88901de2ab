/*
 * Exposes maxNumberOfPosts as a compile-time constant set to ten.
 */
package com.norbevia.app.domain.structure.request

object PostConfig {
    const val maxNumberOfPosts = 10
}
