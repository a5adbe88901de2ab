/*
 * Assigns request codes 1 to 6 in declaration order, so reordering the entries changes their
 * values.
 */
package com.norbevia.app.presentation.util.misc

object RequestCodes {
    private var next = 1

    val PICK_IMAGE = next++
    val TAKE_PHOTO = next++
    val TAKE_VIDEO = next++
    val PERMISSION_STORAGE = next++
    val PHOTO_ITEM_BROWSE = next++
    val LESSON_FAVORITE_STATE_CHANGED = next++
}
