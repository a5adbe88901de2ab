/*
 * Shows a set of photos passed in the launching Intent and lets the user browse, compare and
 * delete them. The photo list and start data come lazily from the Intent through a
 * ParametersSerializer resolved from Koin, and a hosted PhotoBrowseFragment reports each selected
 * index back into position and the toolbar date. A confirmed delete emits the photo's measurement
 * id on photoDeleteTrigger, and photoDeleted then removes that photo from the request and the
 * fragment. The presenter is subscribed in onCreated and unsubscribed in onDestroying.
 */
package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.annotation.LayoutRes
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityPhotoBrowseBinding
import com.norbevia.app.domain.presentation.album.PhotoBrowsePresenter
import com.norbevia.app.domain.presentation.album.PhotoBrowseView
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.dialog.ConfirmationDialog
import com.norbevia.app.presentation.front.fragment.PhotoBrowseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.dateFormatter
import com.norbevia.app.presentation.util.extension.getResourceColor
import com.norbevia.app.presentation.util.extension.withExtras
import io.reactivex.subjects.BehaviorSubject
import java.text.DateFormat
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class PhotoBrowseActivity : BaseActivity<ActivityPhotoBrowseBinding>(), PhotoBrowseView {

    private val presenter: PhotoBrowsePresenter by inject()

    /**
     * A BehaviorSubject also hands its latest value to a subscriber that arrives after the
     * emission.
     */
    override val photoDeleteTrigger: BehaviorSubject<Int> = BehaviorSubject.create()

    private val dateFormat: DateFormat by dateFormatter(R.string.photos_dateformat)

    /**
     * Resolved on first access, in onCreated; throws NoSuchElementException when the Intent
     * carries no readable Request.
     */
    internal val request by lazy {
        NorbeViaApplication.instance.getKoin().instanceRegistry
            .resolve<ParametersSerializer>(
                InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
            )
            .read(intent, PhotoBrowseFragment.Request::class) ?: throw NoSuchElementException()
    }

    private val photoBrowseFragment = PhotoBrowseFragment()
    /**
     * Set as soon as a delete is confirmed, and later decides the result code in onBackPressed.
     */
    internal var isPhotoWasDeleted = false

    /**
     * Index into request.photos of the shown photo, kept current by the fragment's selection
     * listener.
     */
    internal var position: Int = 0

    public override fun onCreated() {
        presenter.subscribe(this)

        window.statusBarColor = getResourceColor(R.color.background_media)


        // Zero clears every system UI visibility flag on the window.
        window.decorView.systemUiVisibility = 0

        binding.toolbarClose.setOnClickListener {
            finish()
        }


        // The button is hidden unless there are at least two photos, so count - 2 never goes below
        // zero; with 3 photos at position 2 it compares 2 with 1.
        binding.buttonCompare.setOnClickListener {
            val count = request.photos.size
            // Compare with the next photo, or with the previous one when the last photo is shown
            val compareRequest = PhotoCompareActivity.Request(
                request.photos, position,
                if (position == count - 1) count - 2 else position + 1
            )
            val serializer = NorbeViaApplication.instance.getKoin().instanceRegistry
                .resolve<ParametersSerializer>(
                    InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
                )
            startActivity(serializer.write(Intent(this, PhotoCompareActivity::class.java), listOf(compareRequest)))
        }
        binding.buttonCompare.visibility = if (request.photos.size > 1) View.VISIBLE else View.GONE

        // Deleting is offered only when the application reports isClient.
        if (NorbeViaApplication.instance.isClient) {
            binding.btnDelete.visibility = View.VISIBLE
            binding.btnDelete.setOnClickListener {
                val dialog = ConfirmationDialog(
                    this,
                    getString(R.string.photo_delete_title),
                    R.drawable.icon_delete
                ) {
                    isPhotoWasDeleted = true
                    // Sends the photo's measurementId, not its index.
                    photoDeleteTrigger.onNext(request.photos[position].measurementId)
                }
                dialog.show()
            }
        }

        supportFragmentManager.beginTransaction().apply {
            add(R.id.viewer, (photoBrowseFragment.withExtras(request) as PhotoBrowseFragment)
                .withSelectionListener {
                    position = it
                    binding.toolbarTitle.text = dateFormat.format(request.photos[it].created)
                })
        }.commit()

    }

    public override fun onDestroying() {
        presenter.unsubscribe(this)
    }
    /**
     * Removing the only photo closes the screen; otherwise the list shrinks and position moves
     * back one only when the last item was removed, so 3 photos at position 2 leave 2 photos at
     * position 1.
     */
    private fun removeDisplayedPhoto()
    {
        if(request.photos.size == 1)
        {
            onBackPressed()
        }else{
            val count = request.photos.size
            request.photos =  request.photos.toMutableList().apply { removeAt(position) }

            if (position == count - 1) {
                position--
            }

            binding.buttonCompare.visibility = if (request.photos.size > 1) View.VISIBLE else View.GONE

            // The fragment gets the index to show once the photo is gone.
            photoBrowseFragment.removeCurrentPhoto(position)
            binding.toolbarTitle.text = dateFormat.format(request.photos[position].created)
        }

        setResult(Activity.RESULT_OK)

    }

    /**
     * RESULT_OK tells the caller that at least one delete was confirmed, so it can refresh.
     */
    override fun onBackPressed() {
        if(isPhotoWasDeleted)
        {
            setResult(Activity.RESULT_OK)
        }else{
            setResult(Activity.RESULT_CANCELED)
        }
        super.onBackPressed()
    }


    /**
     * Runs removeDisplayedPhoto, which updates the list, the shown index, the compare button and
     * the toolbar date.
     */
    override fun photoDeleted() {
        removeDisplayedPhoto()
    }

    @LayoutRes
    override val activityLayout = R.layout.activity_photo_browse
}
