// Stand-in for GlideToVectorYou (com.github.2coffees1team:GlideToVectorYou): loads an image URL into an ImageView through Glide.
package com.github.twocoffeesoneteam.glidetovectoryou

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

interface GlideToVectorYouListener {
    fun onLoadFailed()
    fun onResourceReady()
}

/** Decodes what Glide itself decodes (bitmaps, GIFs); SVG needs an SVG decoder registered with Glide. */
class GlideToVectorYou private constructor() {
    private lateinit var context: Context
    private var listener: GlideToVectorYouListener? = null

    /**
     * There is no setPlaceHolder here, unlike GlideToVectorYou, so no loading or error drawable
     * can be given to the view.
     */
    fun with(context: Context) = apply { this.context = context }

    fun withListener(listener: GlideToVectorYouListener) = apply { this.listener = listener }

    /** The listener is called after the image is set on (or failed for) the view; a null uri clears the view and fails. */
    fun load(uri: Uri?, imageView: ImageView) {
        val listener = listener
        Glide.with(context).load(uri).into(object : DrawableImageViewTarget(imageView) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                super.onResourceReady(resource, transition)
                listener?.onResourceReady()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                listener?.onLoadFailed()
            }
        })
    }

    companion object {
        fun init() = GlideToVectorYou()
    }
}
