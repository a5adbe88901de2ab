// Stand-in for ScrollGalleryView (com.github.VEINHORN:ScrollGalleryView): gallery settings and builder.
package com.veinhorn.scrollgalleryview.builder

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.veinhorn.scrollgalleryview.MediaInfo
import com.veinhorn.scrollgalleryview.ScrollGalleryView

/** thumbnailSize is in dp (0: no thumbnails). */
class GallerySettings private constructor() {
    var thumbnailSize = 0
        private set
    var isZoomEnabled = false
        private set

    fun thumbnailSize(size: Int) = apply { thumbnailSize = size }

    fun enableZoom(enabled: Boolean) = apply { isZoomEnabled = enabled }

    fun build() = this

    companion object {
        /** Pages here are plain views, so the FragmentManager is not needed. */
        fun from(@Suppress("UNUSED_PARAMETER") fragmentManager: FragmentManager) = GallerySettings()
    }
}

class GalleryBuilder(private val view: ScrollGalleryView) {
    private val media = mutableListOf<MediaInfo>()
    private var settings: GallerySettings? = null
    private var listener: ViewPager.OnPageChangeListener? = null

    fun onPageChangeListener(listener: ViewPager.OnPageChangeListener) = apply { this.listener = listener }

    fun settings(settings: GallerySettings) = apply { this.settings = settings }

    fun add(media: List<MediaInfo>) = apply { this.media += media }

    fun build() = view.apply { setup(media, settings, listener) }
}
