/*
 * Chooses which capture and gallery options an image picker offers.
 */
package com.norbevia.app.presentation.util.module

/**
 * What an ImagePicker offers: PHOTO hides the video row and lets the gallery show images only;
 * ALL offers photo, video and a gallery of images and videos.
 */
enum class PickerMode {
    PHOTO,
    ALL
}
