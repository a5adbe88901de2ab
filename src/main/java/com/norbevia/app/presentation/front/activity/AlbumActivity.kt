/*
 * Shows one album's photos in a three-column grid and routes user actions to an injected presenter
 * through Rx subjects. The album item and the originating list request are read from the launching
 * intent by a serializer resolved from Koin. Grid taps, compare clicks, uploaded photos and reload
 * signals flow to the presenter, which calls back displayAlbum, openPhotoBrowse or
 * openPhotoCompare. The presenter is subscribed in onCreated and unsubscribed in onDestroying. A
 * successful result from the browse screen triggers a reload, and every other activity result goes
 * to the picker.
 */
package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityAlbumBinding
import com.norbevia.app.domain.presentation.album.AlbumPresenter
import com.norbevia.app.domain.presentation.album.AlbumView
import com.norbevia.app.domain.structure.model.Album
import com.norbevia.app.domain.structure.model.AlbumList
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.AlbumAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.fragment.PhotoBrowseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.setResourceColor
import com.norbevia.app.presentation.util.misc.RequestCodes
import com.norbevia.app.presentation.util.module.ImagePicker
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import java.util.NoSuchElementException
import org.koin.android.ext.android.getKoin

class AlbumActivity : BaseActivity<ActivityAlbumBinding>(), AlbumView {
    private val presenter: AlbumPresenter by inject()

    /**
     * Each grid tap pushes the tapped position into positionClickTrigger, which passes it on to
     * the presenter.
     */
    private val adapter by lazy {
        AlbumAdapter (
            onClick = positionClickTrigger::onNext
        )
    }

    /**
     * Gallery picks and camera shots both arrive as base64 strings on the same upload subject, so
     * the presenter handles them alike. Picker errors are only shown as a toast.
     */
    private val picker by lazy {
        ImagePicker(
            container = binding.container,
            activity = this,
            onGalleryBase64 = photoUploadTrigger::onNext,
            onPhotoBase64 = photoUploadTrigger::onNext,
            onError = { showToast(it) }
        )
    }

    /**
     * The intent is read on first access, and a missing AlbumList.Item throws
     * NoSuchElementException right there rather than yielding null.
     */
    override val request by lazy {
        NorbeViaApplication.instance.getKoin().instanceRegistry
            .resolve<ParametersSerializer>(
                InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
            .read(intent, AlbumList.Item::class) ?: throw NoSuchElementException()
    }

    /**
     * Read the same way as request, so an intent without a GetAlbumListRequest throws on first
     * access.
     */
    override val originRequest by lazy {
        NorbeViaApplication.instance.getKoin().instanceRegistry
            .resolve<ParametersSerializer>(
                InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
            .read(intent, GetAlbumListRequest::class) ?: throw NoSuchElementException()
    }

    override val compareClickTrigger by lazy {
        binding.toolbarCompare.clicks()
    }

    /**
     * A BehaviorSubject keeps the latest value and replays it to a new subscriber, as does
     * photoUploadTrigger below.
     */
    override val positionClickTrigger = BehaviorSubject.create<Int>()

    override val photoUploadTrigger = BehaviorSubject.create<String>()

    /**
     * A PublishSubject emits only to current subscribers, so a reload fired before the presenter
     * subscribes is lost.
     */
    override val reloadAlbumTrigger = PublishSubject.create<Unit>()

    override val activityLayout = R.layout.activity_album

    /**
     * The presenter is subscribed last, so the title, listeners, layout manager and adapter are
     * already in place when it first calls back.
     */
    override fun onCreated() {
        binding.toolbarTitle.text = request.title

        binding.toolbarBack.setOnClickListener {
            onBackPressed()
        }

        binding.toolbarAdd.setOnClickListener {
            picker.open()
        }

        binding.recycler.layoutManager =
            GridLayoutManager(this,3)

        binding.recycler.adapter = adapter

        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )

        // A browse result reloads the album only on RESULT_OK and is otherwise ignored. Any other
        // request code goes to the picker, which handles its own camera and gallery results.
        when (requestCode) {
            RequestCodes.PHOTO_ITEM_BROWSE -> if (resultCode == Activity.RESULT_OK) reloadAlbumTrigger.onNext(Unit)

            else -> picker.processResult(
                requestCode,
                resultCode,
                data
            )
        }
    }

    /**
     * All permission results are handed to the picker, since only the picker requests permissions
     * here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        picker.processPermissionResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun displayAlbum(album: Album) {
        // An empty photo list shows the placeholder and hides the grid, and a non-empty list does
        // the reverse.
        binding.empty.visibility = if (album.photos.isEmpty()) View.VISIBLE else View.GONE
        binding.recycler.visibility = if (album.photos.isNotEmpty()) View.VISIBLE else View.GONE

        // Comparing needs at least two photos. With one photo, count() > 1 is false, so the button
        // is disabled and drawn in the disabled text colour.
        binding.toolbarCompare.isEnabled = album.photos.count() > 1
        binding.toolbarCompare.setResourceColor(
            if (binding.toolbarCompare.isEnabled) R.color.text_primary
            else R.color.text_disabled)

        adapter.setItems(album.photos)
    }

    override fun openPhotoBrowse(
        album: Album,
        position: Int
    ) {
        // Started for a result so that onActivityResult can reload the album when the browse
        // screen returns RESULT_OK.
        startActivityForResult(
            NorbeViaApplication.instance.getKoin().instanceRegistry
                .resolve<ParametersSerializer>(
                    InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
                .write(
                    Intent(this, PhotoBrowseActivity::class.java),
                    listOf(PhotoBrowseFragment.Request(
                        photos = album.photos,
                        position = position
                    ))
                ),
                RequestCodes.PHOTO_ITEM_BROWSE
        )
    }

    /**
     * Started without a result, so nothing comes back from the compare screen and the album is not
     * reloaded afterward.
     */
    override fun openPhotoCompare(
        album: Album,
        topPosition: Int,
        bottomPosition: Int
    ) = startActivity(
        NorbeViaApplication.instance.getKoin().instanceRegistry
            .resolve<ParametersSerializer>(
                InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
            .write(
                Intent(this, PhotoCompareActivity::class.java),
                listOf(PhotoCompareActivity.Request(
                    photos = album.photos,
                    topPosition = topPosition,
                    bottomPosition = bottomPosition
                ))
            )
    )
}
