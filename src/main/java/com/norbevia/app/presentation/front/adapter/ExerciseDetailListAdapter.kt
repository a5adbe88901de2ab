/*
 * Shows an exercise as a list with a header row at position 0 (title and optional expandable HTML
 * description), followed by one row per performance history entry. setItems replaces the entries
 * and the header text together, then refreshes the whole list. Entry rows are shifted by one to
 * make room for the header, so itemAt subtracts one. Each entry row hides the timeline line above
 * or below itself at the ends of the list.
 */
package com.norbevia.app.presentation.front.adapter

import android.text.Html
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.presentation.front.base.adapter.BaseAdapter
import com.norbevia.app.presentation.front.base.adapter.ViewHolder
import com.ms.square.android.expandabletextview.ExpandableTextView

class ExerciseDetailListAdapter : BaseAdapter()
{
    companion object
    {
        private const val TYPE_HEADER = 1
        private const val TYPE_ITEM = 2
    }

    /**
     * Holds only the history entries; the header is not stored here.
     */
    private val items = mutableListOf<TaskList.Item.Workout.PerformanceHistory>()
    private var title : String? = null
    private var description : String? = null
    private var loading = false
    private val headerPosition: Int
        get() = 0

    init
    {
        setHasStableIds(true)
    }

    /**
     * Only valid for positions 1 to items.size. Position 0 is the header and would read index -1.
     */
    private fun itemAt(position: Int) = items[position - 1]

    fun setItems(items : List<TaskList.Item.Workout.PerformanceHistory>, exercise_title : String, exercise_description: String?)
    {
        this.items.clear()
        this.items.addAll(items)
        this.title = exercise_title
        this.description = exercise_description
        notifyDataSetChanged()
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyDataSetChanged()
    }

    /**
     * The extra slot is the header, so an empty history still shows one row.
     */
    override fun getItemCount() = items.size + 1
    override fun getItemViewType(position : Int) = when (position)
    {
        headerPosition -> TYPE_HEADER
        else -> TYPE_ITEM
    }

    override fun getItemId(position : Int) : Long
    {
        return when (position) {
            // The header uses a fixed id; entries use the hash of their history object.
            headerPosition -> -1221270899L
            else -> itemAt(position).hashCode().toLong()
        }
    }

    override fun getLayoutId(viewType : Int) = when (viewType)
    {
        TYPE_HEADER -> R.layout.item_exercisedetail_header
        TYPE_ITEM -> R.layout.item_exercisedetail_entry
        else -> throw IllegalArgumentException()
    }

    override fun onBindViewHolder(holder : ViewHolder, position : Int)
    {
        val view = holder.itemView

        when (position) {
            headerPosition -> {
                // HEADER
                view.findViewById<TextView>(R.id.header_title).text = this.title

                val description = this.description
                if (description != null) {
                    view.findViewById<ExpandableTextView>(R.id.expand_text_view).visibility = View.VISIBLE
                    // The description is read as HTML, so markup in it is rendered instead of
                    // shown as text.
                    view.findViewById<ExpandableTextView>(R.id.expand_text_view).text = Html.fromHtml(description)
                    // The line count is only known after layout, so the check runs in a posted
                    // task. The more label appears only if the text has more lines than the
                    // expandable_limit resource.
                    view.findViewById<TextView>(R.id.expandable_text).post {
                        view.findViewById<TextView>(R.id.more).visibility = if(view.findViewById<TextView>(R.id.expandable_text).lineCount > view.context.resources.getInteger(R.integer.expandable_limit)) View.VISIBLE else View.GONE
                    }
                    view.findViewById<TextView>(R.id.more).setOnClickListener {
                        // Tapping the more label works the same as pressing the expand/collapse
                        // button.
                        view.findViewById<ImageButton>(R.id.expand_collapse).performClick()
                    }
                } else {
                    view.findViewById<ExpandableTextView>(R.id.expand_text_view).visibility = View.GONE
                }
            }
            else -> {
                val item = itemAt(position)
                // With no performance value the text view is cleared, so a recycled row shows
                // nothing from its previous entry.
                if (item.performance != null)
                {
                    view.findViewById<TextView>(R.id.description).text = "${item.performance}"
                }
                else
                {
                    view.findViewById<TextView>(R.id.description).text = ""
                }

                // Position 1 is the first entry and position items.size is the last. With 3
                // entries, row 1 hides its top line and row 3 hides its bottom line; with one
                // entry, both lines are hidden.
                if (position == 1) {
                    view.findViewById<View>(R.id.workout_top_line).visibility = View.INVISIBLE
                } else {
                    view.findViewById<View>(R.id.workout_top_line).visibility = View.VISIBLE
                }
                if (position == items.size) {
                    view.findViewById<View>(R.id.workout_bottom_line).visibility = View.INVISIBLE
                } else {
                    view.findViewById<View>(R.id.workout_bottom_line).visibility = View.VISIBLE
                }

                // Shows the event date followed by sets and reps, for example 3 sets of 10 as
                // "3x10".
                view.findViewById<TextView>(R.id.time_set).text = "${item.event_date} ${item.sets}x${item.reps}"
            }
        }
    }

}
