/*
 * Fetches the task list for a single day, either for the logged-in user or, on a Coach request,
 * for the client sent as the user_id query. ApiDates formats the day into the path. The same day
 * is passed to TaskListMapper, which turns the TaskListDTO reply into a TaskList.
 */
package com.norbevia.app.data.operation.task

import com.norbevia.app.data.api.dto.model.TaskListDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.TaskListMapper
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.request.GetTaskListRequest

import io.reactivex.Observable

class GetTaskList(private val client: HttpClient) : Operation<GetTaskListRequest, TaskList> {

    override fun invoke(input: GetTaskListRequest): Observable<TaskList> {
        return client
                .get(getUrl(input))
                .asObject(TaskListDTO::class)
                .map(TaskListMapper(input.day))
    }

    private fun getUrl(input: GetTaskListRequest): String {
        return when (input) {
            is GetTaskListRequest.Client -> "/api/tasks/${ApiDates.formatDay(input.day)}"
            is GetTaskListRequest.Coach -> "/api/tasks/${ApiDates.formatDay(input.day)}?user_id=${input.clientId}"
        }
    }
}
