// Stand-in for CarouselView (com.synnapps:carouselview): a pager of pageCount pages built by a listener.
package com.synnapps.carouselview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

fun interface ImageListener {
    fun setImageForPosition(position: Int, imageView: ImageView)
}

fun interface ViewListener {
    fun setViewForPosition(position: Int): View
}

/**
 * Each page is the view given by the ViewListener or, without one, an ImageView filled by the ImageListener.
 * Page changes are reported through ViewPager's addOnPageChangeListener; currentItem selects a page.
 */
class CarouselView(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    /**
     * The pager itself is the view here, with no page indicator or automatic sliding, unlike
     * CarouselView, which shows an indicator and can advance pages on a timer.
     */
    var pageCount = 0
        set(value) {
            field = value
            refresh()
        }
    private var imageListener: ImageListener? = null
    private var viewListener: ViewListener? = null

    fun setImageListener(listener: ImageListener) {
        imageListener = listener
        refresh()
    }

    fun setViewListener(listener: ViewListener) {
        viewListener = listener
        refresh()
    }

    private fun refresh() {
        adapter?.notifyDataSetChanged() ?: run { adapter = Pages() }
    }

    private inner class Pages : PagerAdapter() {
        override fun getCount() = pageCount

        override fun isViewFromObject(view: View, page: Any) = view === page

        override fun getItemPosition(page: Any) = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = viewListener?.setViewForPosition(position)
                ?: ImageView(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    imageListener?.setImageForPosition(position, this)
                }
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)
    }
}
