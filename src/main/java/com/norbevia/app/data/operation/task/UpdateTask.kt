/*
 * Sends a batch of task status changes in one PUT, for the logged-in user or, on a Coach request,
 * for the client given as user_id. Each item becomes an UpdateTaskRequestDTO that pairs its task
 * ID with a status string. The response body is read as text and discarded.
 */
package com.norbevia.app.data.operation.task

import com.norbevia.app.data.api.dto.request.UpdateTaskRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.TaskStatus
import com.norbevia.app.domain.structure.request.UpdateTaskRequest

import io.reactivex.Observable

class UpdateTask(private val client: HttpClient) : Operation<UpdateTaskRequest, Unit> {

    override fun invoke(input: UpdateTaskRequest): Observable<Unit> {
        val url = getUrl(input)
        val updateList = input.items.map { item ->
            val status = when (item.newStatus) {
                TaskStatus.DONE -> "DONE"
                TaskStatus.UNDONE -> "UNDONE"
                else -> throw IllegalArgumentException()
            }
            UpdateTaskRequestDTO(item.taskID, status)
        }
        return client
                .putObject(url, updateList.toTypedArray())
                .asString()
                .map { Unit }
    }

    private fun getUrl(input: UpdateTaskRequest): String {
        return when (input) {
            is UpdateTaskRequest.Client -> "/api/tasks/status"
            is UpdateTaskRequest.Coach -> "/api/tasks/status?user_id=${input.clientID}"
        }
    }
}
