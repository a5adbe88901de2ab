/*
 * Binds the task list's header row and shows how many actions are done out of the total.
 */
package com.norbevia.app.presentation.front.adapter.binder.task

import android.view.View
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.task.TaskListView
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

class TaskHeaderBinder :
    BaseAdapterBinder<TaskListView.Item.Header>(
        TaskListView.Item.Header::class, R.layout.item_task_header
    ) {

    override fun onBind(view: View, position: Int, item: TaskListView.Item.Header) {
        // The count view id is read from the com.norbevia.coachcatalystlive R class, not the app's
        // own R, and doneCount and allCount fill the string's two arguments in that order.
        view.findViewById<TextView>(com.norbevia.coachcatalystlive.R.id.count).text =
            view.context.getString(R.string.actions_count, item.doneCount, item.allCount)
    }
}
