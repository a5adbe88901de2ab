/*
 * Wraps the list of community users as a single value.
 */
package com.norbevia.app.domain.structure.model

class CommunityUsersList(val items: List<CommunityUser>)
