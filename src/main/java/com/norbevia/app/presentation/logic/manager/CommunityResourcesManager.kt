package com.norbevia.app.presentation.logic.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.PlayerView
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.presentation.front.activity.viewer.VideoManager
import com.norbevia.app.presentation.front.view.CarouselIndicatorView
import com.squareup.picasso.Picasso
import com.synnapps.carouselview.CarouselView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.URL

/**
 * Renders the media and link parts shared by community posts and comments: the resource carousel
 * with its indicator, the preview of the first link in the text and the options button. One
 * player serves every video; link details are fetched once per url and kept.
 */
class CommunityResourcesManager(private val context: Context) {
    private var videoManager: VideoManager? = null
    private val links = mutableMapOf<String, LinkInfo>()
    private val disposables = CompositeDisposable()

    private class LinkInfo(val title: String?, val description: String?, val image: String?)

    /**
     * One carousel page per resource: videos play in a PlayerView, images and GIFs show in an
     * ImageView; tapping a page reports its resource.
     */
    fun processResources(resources: List<PostResource>, view: View, container: ConstraintLayout, carousel: CarouselView, onResourceClick: (PostResource) -> Unit) {
        carousel.setViewListener { position ->
            val resource = resources[position]
            val inflater = LayoutInflater.from(view.context)
            val page = if (resource.isVideo()) {
                inflater.inflate(R.layout.video_custom_view, carousel, false).apply {
                    val manager = videoManager ?: VideoManager(context).also { videoManager = it }
                    manager.attachVideo(resource.url, findViewById<PlayerView>(R.id.video_view)) {}
                }
            } else {
                inflater.inflate(R.layout.image_custom_view, carousel, false).apply {
                    load(resource, findViewById(R.id.image))
                }
            }
            page.setOnClickListener { onResourceClick(resource) }
            page
        }
        carousel.pageCount = resources.size
    }

    /**
     * The indicator shows only for more than one resource and follows the carousel's page.
     */
    fun enableIndicator(resources: List<PostResource>?, view: View, carousel: CarouselView) {
        val indicator = view.findViewById<CarouselIndicatorView>(R.id.carouselIndicator)
        val amount = resources?.size ?: 0
        indicator.visibility = if (amount > 1) View.VISIBLE else View.GONE
        indicator.setup(amount)
        indicator.setCurrentPosition(carousel.currentItem)
        // A recycled row must not keep the listener of the post it showed before.
        carousel.clearOnPageChangeListeners()
        carousel.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                indicator.setCurrentPosition(position)
            }
        })
    }

    /**
     * Fills preview from the first url found in the post text: its site at once, then title,
     * description and image when the page has been read. A row rebound meanwhile to another url
     * ignores the late answer.
     */
    fun formatRichLinks(post: Post, view: View, preview: View, container: ConstraintLayout) {
        val url = post.urlContent.firstOrNull() ?: return
        val uri = Uri.parse(url)
        preview.tag = url
        preview.findViewById<TextView>(R.id.site).text = uri.host
        Picasso.get().load("${uri.scheme}://${uri.host}/favicon.ico").into(preview.findViewById<ImageView>(R.id.smallIcon))
        preview.setOnClickListener { view.context.startActivity(Intent(Intent.ACTION_VIEW, uri)) }
        links[url]?.let { return displayLink(preview, url, it) }
        displayLink(preview, url, LinkInfo(null, null, null))
        disposables.add(Observable.fromCallable { readLink(url) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                links[url] = it
                if (preview.tag == url) displayLink(preview, url, it)
            }, {}))
    }

    private fun displayLink(preview: View, url: String, info: LinkInfo) {
        preview.findViewById<TextView>(R.id.title).text = info.title ?: url
        preview.findViewById<TextView>(R.id.description).apply {
            text = info.description
            visibility = if (info.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        preview.findViewById<ImageView>(R.id.icon).let { icon ->
            icon.visibility = if (info.image.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!info.image.isNullOrEmpty()) Picasso.get().load(info.image).into(icon)
        }
    }

    /**
     * Reads the page's Open Graph title, description and image, falling back to its title and
     * description tags.
     */
    private fun readLink(url: String): LinkInfo {
        val connection = URL(url).openConnection().apply { connectTimeout = 10000; readTimeout = 10000 }
        val html = connection.getInputStream().bufferedReader().use { it.readText() }
        val tags = Regex("<meta[^>]*>", RegexOption.IGNORE_CASE).findAll(html).map { it.value }.toList()
        fun meta(name: String) = tags
            .firstOrNull { Regex("(property|name)=[\"']$name[\"']", RegexOption.IGNORE_CASE).containsMatchIn(it) }
            ?.let { Regex("content=[\"']([^\"']*)[\"']", RegexOption.IGNORE_CASE).find(it)?.groupValues?.get(1) }
            ?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }
        val title = Regex("<title[^>]*>([^<]*)<", RegexOption.IGNORE_CASE).find(html)?.groupValues?.get(1)
            ?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }
        return LinkInfo(meta("og:title") ?: title, meta("og:description") ?: meta("description"), meta("og:image"))
    }

    /**
     * The container shows when the post has resources or a link; the carousel and the preview
     * each show only for their own part.
     */
    fun handleContainer(post: Post, container: ConstraintLayout, preview: View, carousel: CarouselView) {
        val hasResources = !post.resources.isNullOrEmpty()
        val hasLink = post.urlContent.isNotEmpty()
        carousel.visibility = if (hasResources) View.VISIBLE else View.GONE
        preview.visibility = if (hasLink) View.VISIBLE else View.GONE
        container.visibility = if (hasResources || hasLink) View.VISIBLE else View.GONE
    }

    /**
     * The options button is offered on every post; which options it opens depends on ownership
     * and is decided by the presenter.
     */
    fun enableOwnership(view: View, post: Post, onOption: (Post) -> Unit) {
        view.findViewById<ImageView>(R.id.options).apply {
            visibility = View.VISIBLE
            setOnClickListener { onOption(post) }
        }
    }

    /**
     * Shows resource in customView's image: GIFs animate, videos show the video placeholder.
     */
    fun displayImage(customView: View, resource: PostResource, view: View) {
        load(resource, customView.findViewById(R.id.image))
    }

    private fun load(resource: PostResource, image: ImageView) {
        when {
            resource.isGif() -> Glide.with(image.context).asGif().load(resource.url).fitCenter().into(image)
            resource.isVideo() -> image.setImageResource(R.drawable.placeholder_video)
            else -> Picasso.get().load(resource.url).into(image)
        }
    }

    /**
     * Stops the video and drops pending link reads; the manager can still be used afterwards.
     */
    fun onDestroy() {
        videoManager?.stop()
        disposables.clear()
    }

    /**
     * Frees the player for good when its screen goes; a video shown later gets a new one.
     */
    fun release() {
        videoManager?.release()
        videoManager = null
    }
}
