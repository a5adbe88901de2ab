/*
 * Sealed hierarchy of task status updates: Coach and Client both carry Item lists, and only Coach
 * also names a clientID.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.TaskStatus

sealed class UpdateTaskRequest {

    abstract val items: List<Item>

    data class Coach(
        override val items: List<Item>,
        val clientID: String
    ) : UpdateTaskRequest()

    data class Client(
        override val items: List<Item>
    ) : UpdateTaskRequest()


    /**
     * Not a subclass: it pairs one taskID with the status it should take.
     */
    data class Item(
        val taskID: String,
        val newStatus: TaskStatus,
    )
}
