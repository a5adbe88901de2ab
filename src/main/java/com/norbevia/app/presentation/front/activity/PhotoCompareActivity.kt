/*
 * Shows two photo browsers, one above the other, over the same photo list so that two photos can
 * be compared. The Request is read lazily from the launching intent through the injected
 * ParametersSerializer. onCreated adds one PhotoBrowseFragment to each half, each starting at its
 * own position. Each fragment's selection listener writes that photo's creation date into the
 * matching toolbar title.
 */
package com.norbevia.app.presentation.front.activity

import androidx.fragment.app.commit
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityPhotoCompareBinding
import com.norbevia.app.domain.structure.model.Album
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.fragment.PhotoBrowseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.dateFormatter
import com.norbevia.app.presentation.util.extension.getResourceColor
import com.norbevia.app.presentation.util.extension.withExtras
import java.text.DateFormat
import java.util.NoSuchElementException

class PhotoCompareActivity : BaseActivity<ActivityPhotoCompareBinding>() {
    private val request: Request by lazy {

        // If the serializer returns null, this throws NoSuchElementException. An intent without a
        // Request therefore fails on first access, which happens inside onCreated.
        NorbeViaApplication.instance.koin.get<ParametersSerializer>()
            .read(intent, Request::class) ?: throw NoSuchElementException()
    }

    data class Request(var photos: List<Album.Photo>, val topPosition: Int, val bottomPosition: Int)

    private val dateFormat: DateFormat by dateFormatter(R.string.photos_dateformat)

    override val activityLayout: Int get() = R.layout.activity_photo_compare

    override fun onCreated() {
        window.apply {
            statusBarColor = getResourceColor(R.color.background_media)
            // Setting the flags to 0 clears every system UI visibility flag the window had, such
            // as a light status bar.
            decorView.systemUiVisibility = 0
        }

        binding.toolbarClose.setOnClickListener { finish() }

        supportFragmentManager.commit {
            add(R.id.viewerTop, PhotoBrowseFragment()
                .withExtras(PhotoBrowseFragment.Request( request.photos, request.topPosition))
                .withSelectionListener {
                    // The listener treats it as an index into request.photos, so the fragment must
                    // report positions from the same list it was given.
                    binding.toolbarTitleTop.text =
                        dateFormat.format(request.photos[it].created)
                }
            )
            // Both fragments get the same photos list and differ only in their start position.
            add(R.id.viewerBottom, PhotoBrowseFragment()
                .withExtras(PhotoBrowseFragment.Request( request.photos, request.bottomPosition))
                .withSelectionListener {
                    binding.toolbarTitleBottom.text =
                        dateFormat.format(request.photos[it].created)
                }
            )
        }
    }

    override fun onDestroying() = Unit
}
