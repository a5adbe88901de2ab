/*
 * Shows one remote image full screen with a toolbar title and a share button, using BaseActivity's
 * onCreated and onDestroying hooks. The Request extra gives both the title and the image URL. The
 * image viewer loads that URL through Glide, shows the loading state while it works and closes the
 * screen if loading fails. Share taps push the request into shareImageTrigger, and the injected
 * presenter is subscribed with this view, which also receives displayShareContent calls.
 */
package com.norbevia.app.presentation.front.activity.viewer

import android.net.Uri
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityViewerImageBinding
import com.norbevia.app.domain.presentation.component.ImageViewerPresenter
import com.norbevia.app.domain.presentation.component.ImageViewerView
import com.norbevia.app.domain.presentation.component.Request
import com.norbevia.app.domain.structure.model.ContentToShare
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.logic.operation.ShareContent
import com.norbevia.app.presentation.util.extension.getExtra
import com.github.piasy.biv.loader.ImageLoader
import com.github.piasy.biv.view.GlideImageViewFactory
import io.reactivex.subjects.PublishSubject
import java.io.File
import org.koin.android.ext.android.inject

class ImageViewerActivity : BaseActivity<ActivityViewerImageBinding>(), ImageViewerView {

    override val activityLayout = R.layout.activity_viewer_image
    private val presenter by inject<ImageViewerPresenter>()
    /**
     * A PublishSubject does not replay, so only taps made after the presenter subscribes are
     * delivered.
     */
    override val shareImageTrigger = PublishSubject.create<Request>()

    /**
     * The extra is read on first use in onCreated and must be this presenter package's Request
     * type, not PDFViewerActivity.Request.
     */
    private val request by lazy { intent.getExtra<Request>() }

    //region ACTIVITY FLOW & FUNCTION

    override fun onCreated() {
        binding.toolbarTitle.text = request.name
        binding.toolbarBack.setOnClickListener { onBackPressed() }

        // The factory is set before showImage so the image is drawn through Glide-backed views.
        binding.viewer.setImageViewFactory(GlideImageViewFactory())
        binding.viewer.setImageLoaderCallback(object : ImageLoader.Callback {
            override fun onStart() {
                setLoading(true)
            }

            override fun onFail(error: Exception) {
                // The error goes to the shared handler, and the screen closes because there is
                // nothing to show.
                handler.handle(error)
                finish()
            }

            override fun onSuccess(image: File) {

            }

            override fun onFinish() {
                setLoading(false)
            }

            override fun onProgress(progress: Int) {

            }

            override fun onCacheMiss(imageType: Int, image: File?) {

            }

            override fun onCacheHit(imageType: Int, image: File?) {

            }
        })
        // This starts the load, and the callback above drives the loading state from here on.
        binding.viewer.showImage(Uri.parse(request.url))
        // The whole request is emitted, so whoever observes the trigger gets both the name and the
        // URL.
        binding.share.setOnClickListener { shareImageTrigger.onNext(request) }

        // Subscribing comes last, after the bindings and the trigger exist, and it is paired with
        // unsubscribe in onDestroying.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    //endregion

    //region IMAGE VIEWER VIEW CALLBACK

    override fun displayShareContent(content: ContentToShare) {
        val share = ShareContent(this)
        share.share(content)
    }

    //endregion

}
