/*
 * Binds album summaries to item_album rows, showing a thumbnail, a title and a photo count, and
 * hands the tapped album back to the caller.
 */
package com.norbevia.app.presentation.front.adapter

import android.view.View
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.AlbumList
import com.norbevia.app.presentation.front.base.adapter.ItemsAdapter
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.item_album.view.*

class AlbumListAdapter(
    private val onClick: (AlbumList.Item) -> Unit
) : ItemsAdapter<AlbumList.Item>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_album

    override fun onBind(view: View, position: Int, item: AlbumList.Item) = with(view) {
        Picasso.get()
            .load(item.thumbnailUrl)
            .into(image)

        title.text = item.title
        // The count both picks the plural form and fills in the number, so in English a count of 1
        // selects the "one" string and 5 selects "other".
        count.text = resources.getQuantityString(R.plurals.photos_count, item.count, item.count)

        setOnClickListener { onClick(item) }
    }
}
