/*
 * Displays an exercise group as a RecyclerView list, with one header row for the group's HTML
 * description followed by one row per exercise. setItems replaces the data and rebinds everything,
 * and because position 0 is the header, exercise rows are offset by one through itemAt. Each
 * exercise row shows the current or stored performance in an input that changeStateEdit switches
 * between a locked saved look and an editable look. Saving writes the text into the item's
 * currentProgress and passes a SavePerformanceRequest to onSave. changeColor must run before
 * changeStateEdit in every bind, because changeStateEdit tints with the color field that
 * changeColor sets.
 */
package com.norbevia.app.presentation.front.adapter

import android.content.res.ColorStateList
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.request.SavePerformanceRequest
import com.norbevia.app.presentation.front.base.adapter.BaseAdapter
import com.norbevia.app.presentation.front.base.adapter.ViewHolder
import com.norbevia.app.presentation.util.extension.getAttributeColor
import com.ms.square.android.expandabletextview.ExpandableTextView
import kotlinx.android.synthetic.main.item_exercise_entry.view.*
import kotlinx.android.synthetic.main.item_exercise_header.view.*

class ExercisesListAdapter(
    private val onClick: (item: TaskList.Item.Workout.Exercise) -> Unit,
    private val onSave: (request: SavePerformanceRequest) -> Unit,
    private val onClickInput: (taskId: String) -> Unit
) : BaseAdapter() {

    // Exercises of the current group, where row i (for i ≥ 1) shows items[i - 1].
    private var items: List<TaskList.Item.Workout.Exercise> = listOf()
    private var title: String? = null
    private var description: String? = null
    private var loading = false
    // Set by changeColor at the start of every bind and read by changeStateEdit; being lateinit,
    // reading it before any bind throws.
    private lateinit var color: ColorStateList

    // Skips the header row, so position 3 returns items[2]; callers must pass a position of at
    // least 1.
    private fun itemAt(position: Int) =
        items[position - 1]

    private val headerPosition get() = 0

    // Rows are matched to their views by the ids from getItemId across notifyDataSetChanged calls.
    init {
        setHasStableIds(true)
    }

    // Title, description and exercises are always replaced together from one group before the full
    // rebind.
    fun setItems(group: TaskList.Item.Workout.ExerciseGroup) {
        this.items = group.exercises
        this.title = group.title
        this.description = group.description
        notifyDataSetChanged()
    }


    // Stores the flag and rebinds every row.
    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyDataSetChanged()
    }

    // The header always counts, so an empty group still yields one row.
    override fun getItemCount(): Int {
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == headerPosition) TYPE_HEADER else TYPE_ITEM
    }

    // Exercise rows take their id from the item's hashCode, widened to Long.
    override fun getItemId(position: Int): Long {
        // The header row always uses the same fixed id
        return if (position == headerPosition) {
            -1221270899L
        } else itemAt(position).hashCode().toLong()
    }

    // Unknown view types throw, since getItemViewType only ever returns the two constants.
    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            TYPE_HEADER -> R.layout.item_exercise_header
            TYPE_ITEM -> R.layout.item_exercise_entry
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = holder.itemView

        // Runs first so that color is set before changeStateEdit reads it below.
        changeColor(view)
        if (position == headerPosition) {
            (description ?: "").let { description ->
                if (description.isNotBlank()) {
                    view.expand_text_view.visibility = View.VISIBLE
                    view.expand_text_view.text = Html.fromHtml(description)
                    // The movement method goes on the inner text view so that links from the
                    // parsed HTML respond to taps.
                    view.expandable_text.movementMethod = LinkMovementMethod.getInstance()
                    // lineCount is only known after layout, so the check is posted; with an
                    // expandable_limit of 3, a 5-line description shows "more" and a 3-line one
                    // hides it.
                    view.expandable_text.post {
                        view.more.visibility =
                            if (view.expandable_text.lineCount <= view.context.resources.getInteger(R.integer.expandable_limit)) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                    }
                    // Forwards the tap to the ExpandableTextView's own expand/collapse control.
                    view.more.setOnClickListener {
                        view.expand_collapse.performClick()
                    }

                } else {
                    view.expand_text_view.visibility = View.GONE
                    view.expand_text_view.text = ""
                }
            }
        } else {
            val item = itemAt(position)
            view.exercise_icon_title.text = item.icon + ". "

            view.title.text = item.title
            // The video icon shows only for a link that is neither null nor empty.
            if (item.video_link != null) {
                if (item.video_link == "") {
                    view.icon_video.visibility = View.GONE
                } else {
                    view.icon_video.visibility = View.VISIBLE
                }
            } else {
                view.icon_video.visibility = View.GONE
            }

            view.sets_reps.let { textView ->
                if (item.size.isBlank()) {
                    textView.visibility = View.GONE
                } else {
                    textView.visibility = View.VISIBLE
                }
                textView.text = item.size
            }

            // This value is set by the save listener below and takes precedence over the stored
            // performance.
            val currentInputValue = item.currentProgress

            // A non-blank current value locks the row in saved state and opens the input panel.
            if (!currentInputValue.isNullOrBlank()) {
                changeStateEdit(view, true)
            }

            view.edit_performance?.visibility =
                if (currentInputValue.isNullOrBlank()) View.GONE else View.VISIBLE
            view.inputMessage.setText(currentInputValue)

            if (item.event_date != null) {
                view.time_set.visibility = View.VISIBLE
                // The month is shifted by one and zero-padded, so month 0 becomes "01" and month
                // 10 becomes "11"; the day is used as it is.
                val time =
                    item.event_date.year.toString() + "-" + ((if (item.event_date.month + 1 < 10) "0" + (item.event_date.month + 1) else (item.event_date.month + 1)).toString() + "-" + item.event_date.day)
                view.time_set.text = time
            } else {
                view.time_set.visibility = View.GONE
            }
            // The stored performance is used only when no current value filled the input; if both
            // are blank, the row stays editable.
            if (view.inputMessage.text.isNullOrBlank()) {
                if (item.performance.isNullOrBlank()) {
                    changeStateEdit(view, false)

                } else {
                    changeStateEdit(view, true)
                    view.edit_performance.visibility = View.VISIBLE
                    view.inputMessage.setText(item.performance)
                }
            }

            // When history exists, the first entry's performance is shown and its event_date
            // replaces the time text set above, while time_set keeps the visibility chosen there.
            if (item.last_exercise.isNotEmpty()) {
                view.description_group.visibility = View.VISIBLE
                view.description.text = item.last_exercise[0].performance
                view.time_set.text = item.last_exercise[0].event_date
            } else {
                view.description_group.visibility = View.GONE
            }

            view.setOnClickListener { onClick(item) }

            // buttonAdd toggles the input panel between shown and gone.
            view.buttonAdd.setOnClickListener {
                view.edit_performance.visibility =
                    if (view.edit_performance.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }

            // Unlocks the input so the value can be changed.
            view.image_edit.setOnClickListener {
                changeStateEdit(view, false)
            }

            // Writing currentProgress first means a later rebind of this row shows the saved value
            // locked; the request then carries the exercise id and the typed text, and the row is
            // locked.
            view.save.setOnClickListener {
                items[position - 1].apply {
                    currentProgress = view.inputMessage.text.toString()
                    onSave.invoke(
                        SavePerformanceRequest(
                            id = item.id,
                            performance = view.inputMessage.text.toString()
                        )
                    )
                    changeStateEdit(view, true)
                }
            }

            // Tapping the input reports the exercise id through onClickInput.
            view.inputMessage.setOnClickListener {
                onClickInput.invoke(item.id)
            }
        }
    }

    // Reads colorPrimary from the view's theme and stores it in color, while the ?. calls skip any
    // views missing from the row's layout.
    fun changeColor(view: View) {
        color = ColorStateList.valueOf(view.context.getAttributeColor(R.attr.colorPrimary))
        view.exercise_icon_title?.backgroundTintList = color
        view.title?.backgroundTintList = color
        view.icon_video?.backgroundTintList = color
        view.save?.backgroundTintList = color
        view.image_edit?.backgroundTintList = color
        view.icon_reload?.backgroundTintList = color
    }

    // true is the saved state, which gives a faint tinted background at 10% alpha, hides save
    // while keeping its space (INVISIBLE), shows image_edit and disables the input.
    fun changeStateEdit(view: View, state: Boolean) {
        if (state) {
            view.findViewById<ImageView>(R.id.inputMessageBackground).apply {
                background =
                    view.context.getDrawable(R.drawable.background_input_saved)
            }
            view.findViewById<ImageView>(R.id.inputMessageBackground)?.apply {
                backgroundTintList = color
                alpha = 0.1f
            }
            view.findViewById<ImageView>(R.id.save)
                .apply {
                    visibility = View.INVISIBLE
                }
            view.findViewById<ImageView>(R.id.image_edit)
                .apply {
                    visibility = View.VISIBLE
                }
            view.findViewById<EditText>(R.id.inputMessage)
                .apply {
                    isEnabled = false
                }
        } else {
            // false is the editing state, which restores the plain background at full alpha with
            // no tint, shows save, removes image_edit and enables the input.
            view.findViewById<ImageView>(R.id.inputMessageBackground)?.apply {
                background =
                    view.context.getDrawable(R.drawable.background_input_save)
                alpha = 1f
                backgroundTintList = null

            }
            view.findViewById<ImageView>(R.id.save)
                .apply {
                    visibility = View.VISIBLE
                }
            view.findViewById<ImageView>(R.id.image_edit)
                .apply {
                    visibility = View.GONE
                }
            view.findViewById<EditText>(R.id.inputMessage)
                .apply {
                    isEnabled = true
                }
        }
    }


    companion object {

        /**
         * Returned by getItemViewType and mapped to layouts in getLayoutId.
         */
        private const val TYPE_HEADER = 1
        private const val TYPE_ITEM = 2
    }
}
