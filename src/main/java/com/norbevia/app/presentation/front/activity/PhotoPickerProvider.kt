/*
 * Builds a photo-mode ImagePicker whose results feed the activity's upload subject and whose
 * errors become toasts.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.presentation.util.module.ImagePicker
import com.norbevia.app.presentation.util.module.PickerMode

internal class PhotoPickerProvider(
    private val activity: CommunityCommentsActivity
) : () -> ImagePicker {
    override fun invoke(): ImagePicker {
        // Each call makes a new picker; the three result callbacks share one subject, so
        // subscribers can't tell sources apart.
        return ImagePicker(
            activity.binding.container,
            activity,
            onPhoto = FirstPhotoUploadNext(activity.uploadPhotoTrigger),
            onGallery = SecondPhotoUploadNext(activity.uploadPhotoTrigger),
            onVideo = ThirdPhotoUploadNext(activity.uploadPhotoTrigger),
            onError = PhotoPickerToast(activity),
            pickerMode = PickerMode.PHOTO
        )
    }
}
