/*
 * Binds one entry row of the task list: its title, an icon chosen by the kind of item the entry
 * wraps, a status mark with its own background, tint and end margin, and a click handler. A task's
 * icon is loaded from its URL as a vector image and tinted with the theme colour once it is ready,
 * while lessons and workouts use fixed drawables. Taps are passed to the onClick callback, except
 * on locked rows that are not workouts.
 */
package com.norbevia.app.presentation.front.adapter.binder.task

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.task.TaskListView
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.extension.getAttributeColor
import com.norbevia.app.presentation.util.extension.paintColor
import com.norbevia.app.presentation.util.extension.setAttributeColor
import com.norbevia.app.presentation.util.extension.setResourceColor
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener

/**
 * Receives the bound entry when the row is tapped; the binder only forwards the entry and does not
 * decide what a tap does.
 */
class TaskEntryBinder(
    private val onClick: (TaskListView.Item.Entry<*>) -> Unit
) :
    BaseAdapterBinder<TaskListView.Item.Entry<*>>(
        TaskListView.Item.Entry::class,
        R.layout.item_task_entry
    ) {

    /**
     * Each status branch sets the background, status image and tint, and the margin and click
     * listener are set on every call, so none of these keep values from an earlier binding of the
     * same view.
     */
    override fun onBind(view: View, position: Int, item: TaskListView.Item.Entry<*>) {
        view.findViewById<TextView>(R.id.title).text = item.origin.title

        when (item.origin) {
            is TaskList.Item.Task -> {
                // The icon loads asynchronously, and the listener tints it with the theme's
                // colorPrimary only after the image is ready, so the tint is applied to the loaded
                // drawable.
                GlideToVectorYou.init()
                    .with(view.context)
                    .withListener(object : GlideToVectorYouListener {
                        override fun onResourceReady() {
                            view.findViewById<ImageView>(R.id.icon)
                                .paintColor(
                                    view.context.getAttributeColor(R.attr.colorPrimary)
                                )
                        }

                        // A failed load is ignored here, so no tint is applied.
                        override fun onLoadFailed() = Unit
                    })
                    .load(
                        (item.origin as TaskList.Item.Task).iconUrl?.let(Uri::parse),
                        view.findViewById(R.id.icon)
                    )
            }
            is TaskList.Item.Lesson -> {
                view.findViewById<ImageView>(R.id.icon)
                    .setImageResource(R.drawable.icon_resources_lessons)
            }
            is TaskList.Item.Workout -> {
                view.findViewById<ImageView>(R.id.icon)
                    .setImageResource(R.drawable.icon_resources_workout)
            }
        }

        when (item.status) {
            // NONE shows the forward arrow in the disabled text colour, the same look as LOCKED
            // but on the marked background.
            TaskListView.Status.NONE -> {
                view.setBackgroundResource(R.drawable.background_task_marked)
                view.findViewById<ImageView>(R.id.status).setImageResource(R.drawable.icon_forward)
                view.findViewById<ImageView>(R.id.status)
                    .setResourceColor(R.color.text_disabled)
            }
            TaskListView.Status.UNKNOWN -> {
                view.setBackgroundResource(R.drawable.background_task_marked)
                view.findViewById<ImageView>(R.id.status)
                    .setImageResource(R.drawable.icon_task_unknown)
                view.findViewById<ImageView>(R.id.status)
                    .setResourceColor(R.color.background_tertiary)
            }
            TaskListView.Status.UNDONE -> {
                view.setBackgroundResource(R.drawable.background_task_marked)
                view.findViewById<ImageView>(R.id.status)
                    .setImageResource(R.drawable.icon_task_undone)
                view.findViewById<ImageView>(R.id.status)
                    .setAttributeColor(R.attr.colorPrimary)
            }
            TaskListView.Status.DONE -> {
                view.setBackgroundResource(R.drawable.background_task_marked)
                view.findViewById<ImageView>(R.id.status)
                    .setImageResource(R.drawable.icon_task_done)
                view.findViewById<ImageView>(R.id.status)
                    .setAttributeColor(R.attr.colorPrimary)
            }
            TaskListView.Status.TODO -> {
                view.setBackgroundResource(R.drawable.background_task_unknown)
                view.findViewById<ImageView>(R.id.status).setImageResource(R.drawable.icon_forward)
                view.findViewById<ImageView>(R.id.status)
                    .setResourceColor(R.color.primary_default)
            }
            TaskListView.Status.LOCKED -> {
                view.setBackgroundResource(R.drawable.background_task_locked)
                view.findViewById<ImageView>(R.id.status).setImageResource(R.drawable.icon_forward)
                view.findViewById<ImageView>(R.id.status)
                    .setResourceColor(R.color.text_disabled)
            }
        }

        (view.findViewById<ImageView>(R.id.status).layoutParams as ViewGroup.MarginLayoutParams)
            .apply {
                marginEnd = view.findViewById<ImageView>(R.id.status).context.run {
                    resources.getDimensionPixelSize(
                        if (
                            item.status in setOf(
                                TaskListView.Status.LOCKED,
                                TaskListView.Status.TODO,
                                TaskListView.Status.NONE
                            )
                        ) R.dimen.margin_3x else R.dimen.margin_4x
                    )
                }
            }.also {
                // Assigning the params back makes the view apply the changed end margin.
                view.findViewById<ImageView>(R.id.status).layoutParams = it
            }

        when {
            // Any row that is not locked is clickable, and a locked row stays clickable only when
            // it wraps a workout, so a locked lesson or task gets no listener.
            item.status != TaskListView.Status.LOCKED -> {
                view.setOnClickListener {
                    onClick(item)
                }
            }
            item.origin is TaskList.Item.Workout -> {
                view.setOnClickListener {
                    onClick(item)
                }
            }
            else -> {
                // Clearing the listener removes any handler left from an earlier binding of this
                // view to an unlocked entry.
                view.setOnClickListener(null)
            }
        }
    }
}
