/*
 * Wraps a single non-null PostResource under the name result.
 */
package com.norbevia.app.domain.structure.model

data class PhotoUploadResponse (
    val result: PostResource
)
