/*
 * Binds one attachment preview of a post. GIFs are animated through Glide, videos show a tinted
 * placeholder drawable, and anything else is loaded as a still image with Picasso. Each preview's
 * remove button reports its adapter position wrapped in PhotoToRemove.
 */
package com.norbevia.app.presentation.front.adapter.binder.community

import android.graphics.PorterDuff
import android.view.View

import com.bumptech.glide.Glide
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.communities.PhotoToRemove
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.extension.getAttributeColor
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.item_community_post_resource.view.*

class PostAttachmentBinder(private val onRemove: (PhotoToRemove) -> Unit) : BaseAdapterBinder<PostResource>(PostResource::class, R.layout.item_community_post_resource) {
    override fun onBind(view: View, position: Int, item: PostResource) {
        val url = item.url
        view.image.clearColorFilter()
        // The GIF check comes before the video check, so an item for which both report true is
        // shown as a GIF.
        if (item.isGif()) {
            Glide.with(view.context)
                    .asGif()
                    .load(url)
                    .fitCenter()
                    .into(view.image)
        } else if (item.isVideo()) {
            view.image.setImageResource(R.drawable.placeholder_video)
            val accentColor = view.context.getAttributeColor(R.attr.colorPrimary)
            // MULTIPLY tints the placeholder with the theme's primary colour; the filter is
            // cleared before every bind, so the other branches draw untinted.
            view.image.setColorFilter(accentColor, PorterDuff.Mode.MULTIPLY)
        } else {
            Picasso.get().load(url).into(view.image)
        }

        // The position captured is the one from this bind; the handler does not read the position
        // again at click time.
        view.removeItem.setOnClickListener { onRemove(PhotoToRemove(position)) }
    }

}
