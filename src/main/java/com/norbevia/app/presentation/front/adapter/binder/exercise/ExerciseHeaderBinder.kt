/*
 * Fills a workout block header row by writing the header item's block title into its title
 * TextView; it keeps no state, so rebinding a recycled view just overwrites the text.
 */
package com.norbevia.app.presentation.front.adapter.binder.exercise

import android.view.View
import android.widget.TextView

import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.WorkoutListItem.HeaderItem
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

class ExerciseHeaderBinder : BaseAdapterBinder<HeaderItem>(HeaderItem::class, R.layout.item_workout_header) {

    override fun onBind(view: View, position: Int, item: HeaderItem) {
        val title = view.findViewById<TextView>(R.id.tvBlockTitle)

        title.text = item.blockTitle
    }
}
