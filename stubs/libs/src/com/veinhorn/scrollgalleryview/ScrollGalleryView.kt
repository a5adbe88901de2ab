// Stand-in for ScrollGalleryView (com.github.VEINHORN:ScrollGalleryView): image pager with an optional thumbnail strip.
package com.veinhorn.scrollgalleryview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.veinhorn.scrollgalleryview.builder.GalleryBuilder
import com.veinhorn.scrollgalleryview.builder.GallerySettings

/** One gallery item: load puts the image into the given view, e.g. { Picasso.get().load(url).into(it) }. */
class MediaInfo(val load: (ImageView) -> Unit)

/**
 * Only images can be shown here, unlike ScrollGalleryView, which also takes video items.
 */
class ScrollGalleryView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val media = mutableListOf<MediaInfo>()
    private val pager = ViewPager(context)
    private val thumbnails = LinearLayout(context)
    private val thumbnailStrip = HorizontalScrollView(context).apply { addView(thumbnails) }
    private var thumbnailSize = 0
    private var zoom = false

    init {
        orientation = VERTICAL
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(thumbnailStrip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        pager.adapter = Pages()
    }

    var currentItem: Int
        get() = pager.currentItem
        set(value) {
            pager.currentItem = value
        }

    internal fun setup(items: List<MediaInfo>, settings: GallerySettings?, listener: ViewPager.OnPageChangeListener?) {
        thumbnailSize = ((settings?.thumbnailSize ?: 0) * resources.displayMetrics.density).toInt()
        zoom = settings?.isZoomEnabled ?: false
        listener?.let(pager::addOnPageChangeListener)
        // Items can be added only through GalleryBuilder here, unlike ScrollGalleryView, which
        // also offers addMedia after the gallery is built.
        media += items
        refresh()
    }

    fun removeMedia(index: Int) {
        media.removeAt(index)
        refresh()
    }

    fun withHiddenThumbnails(hidden: Boolean) {
        thumbnailStrip.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    private fun refresh() {
        pager.adapter?.notifyDataSetChanged()
        thumbnails.removeAllViews()
        if (thumbnailSize <= 0) return
        media.forEachIndexed { index, item ->
            thumbnails.addView(ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setOnClickListener { pager.currentItem = index }
                item.load(this)
            }, LayoutParams(thumbnailSize, thumbnailSize))
        }
    }

    private inner class Pages : PagerAdapter() {
        override fun getCount() = media.size

        override fun isViewFromObject(view: View, page: Any) = view === page

        override fun getItemPosition(page: Any) = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
            if (zoom) enableZoom(page)
            media[position].load(page)
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)
    }

    /** Pinch to zoom (1x to 4x), drag to pan while zoomed, double tap to reset. */
    @SuppressLint("ClickableViewAccessibility")
    private fun enableZoom(view: ImageView) {
        val scale = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val factor = (view.scaleX * detector.scaleFactor).coerceIn(1f, 4f)
                view.scaleX = factor
                view.scaleY = factor
                return true
            }
        })
        val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
                if (view.scaleX <= 1f) return false
                val maxX = view.width * (view.scaleX - 1) / 2
                val maxY = view.height * (view.scaleY - 1) / 2
                view.translationX = (view.translationX - dx).coerceIn(-maxX, maxX)
                view.translationY = (view.translationY - dy).coerceIn(-maxY, maxY)
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                view.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
                return true
            }
        })
        view.setOnTouchListener { _, event ->
            scale.onTouchEvent(event)
            gestures.onTouchEvent(event)
            view.parent.requestDisallowInterceptTouchEvent(view.scaleX > 1f || event.pointerCount > 1)
            true
        }
    }

    companion object {
        fun from(view: ScrollGalleryView) = GalleryBuilder(view)
    }
}
