package com.norbevia.app.presentation.front.activity

import com.norbevia.app.presentation.util.module.ImagePicker
import com.norbevia.app.presentation.util.module.PickerMode

/**
 * Builds the picker lazily, so the activity binding must already be initialised when invoked.
 */
internal class PhotoPickerProvider(
    private val activity: CommunityCommentsActivity
) : () -> ImagePicker {
    override fun invoke(): ImagePicker {
        return ImagePicker(
            activity.binding.container,
            activity,
            onFirstPhotoUploadTriggerEmit = FirstPhotoUploadNext(activity.uploadPhotoTrigger),
            onSecondPhotoUploadTriggerEmit = SecondPhotoUploadNext(activity.uploadPhotoTrigger),
            onThirdPhotoUploadTriggerEmit = ThirdPhotoUploadNext(activity.uploadPhotoTrigger),
            onToastRequest = PhotoPickerToast(activity),
            pickerMode = PickerMode.PHOTO
        )
    }
}
