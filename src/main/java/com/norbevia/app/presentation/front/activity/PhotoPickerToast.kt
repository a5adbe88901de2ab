/*
 * Shows each picker error message as a toast on the comments activity.
 */
package com.norbevia.app.presentation.front.activity

internal class PhotoPickerToast(
    private val activity: CommunityCommentsActivity
) : (String) -> Unit {
    override fun invoke(message: String) {
        activity.showToast(message)
    }
}
