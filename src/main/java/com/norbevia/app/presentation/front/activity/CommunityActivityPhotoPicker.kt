package com.norbevia.app.presentation.front.activity

import com.norbevia.app.presentation.util.module.ImagePicker
import com.norbevia.app.presentation.util.module.PickerMode

class CommunityActivityPhotoPicker(
    private val activity: CommunityActivity
) : () -> ImagePicker {

    /**
     * Each call builds a new ImagePicker and reads activity.binding.container at that moment, so
     * binding must already be set.
     */
    override fun invoke(): ImagePicker {
        // Every picked photo path goes to the same upload trigger; messages are shown as toasts.
        return ImagePicker(
            container = activity.binding.container,
            activity = activity,
            onPhoto = activity.uploadPhotoTrigger::onNext,
            onGallery = activity.uploadPhotoTrigger::onNext,
            onVideo = activity.uploadPhotoTrigger::onNext,
            onError = { activity.showToast(it) },
            pickerMode = PickerMode.PHOTO
        )
    }
}
