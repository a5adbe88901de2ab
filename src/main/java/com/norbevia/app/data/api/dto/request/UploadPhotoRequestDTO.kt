/*
 * Wraps a single photo file, carried as a string, for upload.
 */
package com.norbevia.app.data.api.dto.request

data class UploadPhotoRequestDTO(
    val file: String
)
