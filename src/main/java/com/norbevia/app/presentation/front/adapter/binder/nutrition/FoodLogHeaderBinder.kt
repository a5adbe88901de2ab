/*
 * Shows a FoodLogHeader in the same item_nutrition_food_log layout that food entries use, styled
 * as a column header. Both fields are upper-cased, made bold and tinted with the nutrition header
 * title colour.
 */
package com.norbevia.app.presentation.front.adapter.binder.nutrition

import android.graphics.Typeface
import android.view.View

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.nutrition.FoodLogHeader
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.extension.getResourceColor

import kotlinx.android.synthetic.main.item_nutrition_food_log.view.*

class FoodLogHeaderBinder : BaseAdapterBinder<FoodLogHeader>(
    itemClass = FoodLogHeader::class,
    layoutId = R.layout.item_nutrition_food_log
) {
    override fun onBind(view: View, position: Int, item: FoodLogHeader) {
        // A null field gives null text, which TextView shows as empty. toUpperCase() with no
        // argument follows the device's default locale.
        view.food_name.text = item.firstField?.toUpperCase()
        view.food_name.setTextColor(view.context.getResourceColor(R.color.nutrition_header_title_color))
        view.food_name.typeface = Typeface.DEFAULT_BOLD
        view.amount.text = item.secondField?.toUpperCase()
        view.amount.typeface = Typeface.DEFAULT_BOLD
        view.amount.setTextColor(view.context.getResourceColor(R.color.nutrition_header_title_color))
    }
}
