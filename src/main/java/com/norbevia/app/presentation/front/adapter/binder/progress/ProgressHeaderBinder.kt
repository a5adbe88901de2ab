/*
 * Binds a progress list header row by showing the header's month text as the title of the
 * item_progress_header layout. The row sets no click handling.
 */
package com.norbevia.app.presentation.front.adapter.binder.progress

import android.view.View

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.task.ProgressView
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

import kotlinx.android.synthetic.main.item_progress_header.view.*

class ProgressHeaderBinder : BaseAdapterBinder<ProgressView.Item.Header>(
    itemClass = ProgressView.Item.Header::class,
    layoutId = R.layout.item_progress_header
) {
    override fun onBind(view: View, position: Int, item: ProgressView.Item.Header) {
        view.title.text = item.month
    }
}
