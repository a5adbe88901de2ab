/*
 * Binds the task list's empty-state row by giving the base binder the Empty item class and its
 * layout.
 */
package com.norbevia.app.presentation.front.adapter.binder.task

import android.view.View
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.task.TaskListView
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

class TaskEmptyBinder :
    BaseAdapterBinder<TaskListView.Item.Empty>(
        TaskListView.Item.Empty::class,
        R.layout.item_task_empty
    ) {
    /**
     * Nothing on the view depends on the item, so binding leaves the layout's views unchanged.
     */
    override fun onBind(view: View, position: Int, item: TaskListView.Item.Empty) = Unit
}
