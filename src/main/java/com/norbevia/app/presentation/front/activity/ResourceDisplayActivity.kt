/*
 * Shows one resource's HTML in a web view, titled with its creation date, and offers a favorite
 * toggle. The request comes from the launching intent and is decoded lazily on first use. The
 * presenter is subscribed once the web view is set up. It sends content through displayResource
 * and favorite changes through updateLesson. On back, the activity returns RESULT_OK if the
 * favorite state changed during the visit, and RESULT_CANCELED otherwise.
 */
package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityResourcedisplayBinding
import com.norbevia.app.domain.presentation.resource.ResourceDisplayPresenter
import com.norbevia.app.domain.presentation.resource.ResourceDisplayView
import com.norbevia.app.domain.structure.model.Resource
import com.norbevia.app.domain.structure.model.ResourceList
import com.norbevia.app.domain.structure.model.TimeZones
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.dateFormatter
import com.jakewharton.rxbinding3.view.clicks
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class ResourceDisplayActivity : BaseActivity<ActivityResourcedisplayBinding>(), ResourceDisplayView {

    override val activityLayout = R.layout.activity_resourcedisplay

    private val presenter by inject<ResourceDisplayPresenter>()

    // The request is passed in the launching intent.
    override val request by lazy {

        // The serializer is resolved directly from the Koin registry with an empty qualifier name,
        // rather than through the inject delegate.
        val serializer = NorbeViaApplication.instance.koin.instanceRegistry.resolve<ParametersSerializer>(
            InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
        )
        // If the intent holds no request, the first access throws, which happens at the toolbar
        // title in onCreated.
        serializer.read(intent, ResourceDisplayView.Request::class) ?: throw NoSuchElementException()

    }

    override fun onCreated() {

        // This first read of request triggers the lazy decoding.
        binding.toolbarTitle.text = dateFormat.format(request.created)

        binding.toolbarBack.setOnClickListener {
            onBackPressed()
        }

        updateFavoriteIcon()

        // A non-blank userID hides the favorite toggle, while a blank or whitespace-only one keeps
        // it visible.
        if (request.userID.isNotBlank())
            binding.toolbarFavorite.visibility = View.GONE

        binding.webview.run {

            // Links are opened outside of the web view.
            webViewClient = object : WebViewClient() {

                // Returning true stops the web view from navigating, so every link, including
                // redirects, becomes an external ACTION_VIEW intent.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val intent = Intent(Intent.ACTION_VIEW, request.url)
                    startActivity(intent)
                    return true
                }

                // The older string-based overload is also overridden, so link handling works the
                // same whichever callback the platform calls.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    val uri = url.toUri()
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                    return true
                }

            }

            webChromeClient = WebChromeClient()

            isVerticalScrollBarEnabled = true

            isHorizontalScrollBarEnabled = true

            settings.run {
                javaScriptEnabled = true
            }

        }

        // Subscribing last means any content the presenter delivers right away lands in a web view
        // that is already configured.
        presenter.subscribe(this)

    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun displayResource(resource: Resource) {

        // The same URL serves as both the base and the history URL, so relative links in the HTML
        // resolve against that host.
        binding.webview.loadDataWithBaseURL(
            "https://app.fitness-portal.example/", resource.html, "text/html", "UTF-8",
            "https://app.fitness-portal.example/"
        )

    }

    override val lessonFavoriteTrigger by lazy { binding.toolbarFavorite.clicks() }
    override fun updateLesson(item: ResourceList.Item) {
        // The request object is changed in place, so later icon updates read the new value.
        request.isFavorite = item.isFavorite
        lessonFavoriteStateChanged = true
        updateFavoriteIcon()
    }

    private fun updateFavoriteIcon() {

        // A null isFavorite leaves the icon as the layout defines it.
        request.isFavorite?.apply {
            val id = if (this) R.drawable.icon_resources_favorites else R.drawable.icon_resources_favorites_border
            binding.toolbarFavorite.setImageResource(id)
        }

    }

    /**
     * This stays false unless updateLesson is called, even if the icon is tapped.
     */
    private var lessonFavoriteStateChanged = false
    override fun onBackPressed() {

        when {

            lessonFavoriteStateChanged -> setResult(Activity.RESULT_OK)

            else -> setResult(Activity.RESULT_CANCELED)

        }

        // The result is set before super.onBackPressed(), because that call finishes the activity.
        super.onBackPressed()

    }

    /**
     * The title date is always formatted in UTC, whatever the device time zone.
     */
    private val dateFormat by dateFormatter(R.string.resources_dateformat, TimeZones.UTC)

}
