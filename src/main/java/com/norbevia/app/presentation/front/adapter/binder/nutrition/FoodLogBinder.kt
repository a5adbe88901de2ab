/*
 * Fills one food log row from a FoodLogItem by putting its name and serving text into the two text
 * views of the item_nutrition_food_log layout.
 */
package com.norbevia.app.presentation.front.adapter.binder.nutrition

import android.view.View

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.nutrition.FoodLogItem
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

import kotlinx.android.synthetic.main.item_nutrition_food_log.view.*

class FoodLogBinder : BaseAdapterBinder<FoodLogItem>(
    itemClass = FoodLogItem::class,
    layoutId = R.layout.item_nutrition_food_log
) {
    override fun onBind(view: View, position: Int, item: FoodLogItem) {
        // Only text is set here; colour and typeface come from the layout.
        view.food_name.text = item.name
        view.amount.text = item.serving
    }
}
