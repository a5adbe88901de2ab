/*
 * Wraps each image URL, in order, as a gallery entry. Its loader sends that URL through Picasso
 * into whatever target the gallery passes in.
 */
package com.norbevia.app.presentation.util.picasso

import com.squareup.picasso.Picasso
import com.veinhorn.scrollgalleryview.MediaInfo

/**
 * Builds gallery items that load their image with Picasso only when the gallery shows them.
 */
object PicassoMediaHelper {
    fun images(urls: List<String>): List<MediaInfo> =
        urls.map { url -> MediaInfo { Picasso.get().load(url).into(it) } }
}
