/*
 * Binds album photos to item_photo rows, loading each thumbnail with Picasso and reporting taps to
 * the caller.
 */
package com.norbevia.app.presentation.front.adapter

import android.view.View
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.Album
import com.norbevia.app.presentation.front.base.adapter.ItemsAdapter
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.item_photo.view.*

class AlbumAdapter(
    private val onClick: (Int) -> Unit
) : ItemsAdapter<Album.Photo>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_photo

    override fun onBind(view: View, position: Int, item: Album.Photo) = with(view) {
        Picasso.get()
            .load(item.thumbnailUrl)
            .into(image)

        // The tap passes the position given to this bind, not the photo, so the caller has to look
        // the photo up by index.
        setOnClickListener { onClick(position) }
    }
}
