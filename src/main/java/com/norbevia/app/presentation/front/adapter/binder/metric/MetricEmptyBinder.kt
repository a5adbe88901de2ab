/*
 * Binds Item.Empty rows to the item_metric_empty layout; the layout needs no per-item data, so
 * onBind does nothing.
 */
package com.norbevia.app.presentation.front.adapter.binder.metric

import android.view.View
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.metric.MetricView.Item
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

class MetricEmptyBinder :
    BaseAdapterBinder<Item.Empty>(Item.Empty::class, R.layout.item_metric_empty) {

    override fun onBind(view: View, position: Int, item: Item.Empty) = Unit
}
