/*
 * Fills one exercise row with its icon text, title and sets/reps text, then shows or hides the
 * connecting lines above and below it from the item's top and bottom flags.
 */
package com.norbevia.app.presentation.front.adapter.binder.exercise

import android.view.View
import android.widget.TextView

import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.WorkoutListItem.ExerciseItem
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

class ExerciseItemBinder : BaseAdapterBinder<ExerciseItem>(ExerciseItem::class, R.layout.item_workout_entry) {

    override fun onBind(view: View, position: Int, item: ExerciseItem) {
        val iconTitle = view.findViewById<TextView>(R.id.workout_icon_title)
        val title = view.findViewById<TextView>(R.id.title)
        val setsReps = view.findViewById<TextView>(R.id.sets_reps)

        iconTitle.text = item.icon
        title.text = item.title
        setsReps.text = item.size

        // Both branches set the top line, so a recycled row never keeps the previous item's line;
        // INVISIBLE hides it but keeps its space.
        if (item.top) {
            view.findViewById<View>(R.id.workout_top_line).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.workout_top_line).visibility = View.INVISIBLE
        }

        // With bottom set, the spacer is removed from layout and the line is shown; otherwise both
        // are hidden but still take up room.
        if (item.bottom) {
            view.findViewById<View>(R.id.viewBottomSpace).visibility = View.GONE
            view.findViewById<View>(R.id.workout_bottom_line).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.viewBottomSpace).visibility = View.INVISIBLE
            view.findViewById<View>(R.id.workout_bottom_line).visibility = View.INVISIBLE
        }
    }
}
