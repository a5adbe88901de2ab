/*
 * One side menu row: its id, title, an Int resource, and a divider flag that defaults to false.
 */
package com.norbevia.app.domain.presentation.menu

data class SideMenuItem(val id: MenuId, val title: String, val resource: Int, val hasDivider: Boolean = false)
