/*
 * Wraps community posts, where the list itself may be null rather than empty.
 */
package com.norbevia.app.domain.structure.model

class CommunityPostsList(val items: List<Post>?)
