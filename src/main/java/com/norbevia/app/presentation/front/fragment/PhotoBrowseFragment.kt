/*
 * Shows a zoomable photo gallery for a list of album photos, opening at a requested position with
 * thumbnails hidden. The Request is read lazily from the fragment arguments through a
 * ParametersSerializer resolved from Koin, and onCreated builds the ScrollGalleryView from the
 * photos' image URLs. Page changes go to an optional callback set with withSelectionListener, and
 * removeCurrentPhoto keeps the request's list and the gallery in step.
 */
package com.norbevia.app.presentation.front.fragment

import androidx.viewpager.widget.ViewPager

import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentPhotoBrowseBinding
import com.norbevia.app.domain.structure.model.Album
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.picasso.PicassoMediaHelper
import com.veinhorn.scrollgalleryview.ScrollGalleryView
import com.veinhorn.scrollgalleryview.builder.GallerySettings

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.core.scope.Scope

class PhotoBrowseFragment : BaseFragment<FragmentPhotoBrowseBinding>() {
    // The request is deserialized from the fragment arguments on first access
    private val request: Request by lazy {
        // Throws if the fragment has no arguments; a null read result throws
        // NoSuchElementException instead.
        val arguments = arguments!!
        NorbeViaApplication.instance.koin.instanceRegistry
                .resolve<ParametersSerializer>(
                        InstanceRequest("", ParametersSerializer::class, null as Scope?, emptyParameterDefinition())
                )
                .read(arguments, Request::class)
                ?: throw NoSuchElementException()
    }

    private lateinit var scrollGalleryView: ScrollGalleryView
    private var onSelection: ((Int) -> Unit)? = null

    fun withSelectionListener(
            listener: (Int) -> Unit
    ): PhotoBrowseFragment {
        // Returns this so the call can be chained; set it before onCreated to receive the initial
        // selection.
        onSelection = listener
        return this
    }

    fun removeCurrentPhoto(newPosition: Int) {
        // Removes the entry at the gallery's current index before removeMedia, so both drop the
        // same photo; with 5 photos and current index 4, newPosition must fall in 0..3 afterwards.
        request.photos =
                request.photos.toMutableList()
                        .apply { removeAt(scrollGalleryView.currentItem) }
        scrollGalleryView.removeMedia(scrollGalleryView.currentItem)
        scrollGalleryView.currentItem = newPosition
    }

    override fun getFragmentLayout(): Int = R.layout.fragment_photo_browse

    override fun onCreated() {
        scrollGalleryView =
                ScrollGalleryView.from(binding.viewer)
                        .onPageChangeListener(PhotoChangeListener().apply {
                            // Called by hand so the callback fires once for the starting position;
                            // a null onSelection makes it a no-op.
                            onPageSelected(request.position)
                        })
                        .settings(
                                GallerySettings.from(childFragmentManager)
                                        .thumbnailSize(100)
                                        .enableZoom(true)
                                        .build()
                        )
                        .add(PicassoMediaHelper.images(request.photos.map { it.imageUrl }))
                        .build()
        scrollGalleryView.apply {
            withHiddenThumbnails(true)
            // request.position must be a valid index into request.photos.
            currentItem = request.position
        }
    }

    override fun onDestroying() = Unit

    data class Request(
            var photos: List<Album.Photo>,
            var position: Int
    )

    private inner class PhotoChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageSelected(position: Int) {
            onSelection?.invoke(position)
        }
    }
}
