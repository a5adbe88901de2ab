/*
 * Immutable value holding one image path string for an upload request.
 */
package com.norbevia.app.domain.structure.request

data class UploadPhotoRequest(val imagePath: String)
