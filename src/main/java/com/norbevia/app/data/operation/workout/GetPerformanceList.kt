/*
 * Loads the performance history entries for one exercise title, optionally for a given user. The
 * URL carries the encoded title, and the reply is parsed as a JSON array of history DTOs. Each
 * element is mapped to a domain entry, keeping the array's order.
 */
package com.norbevia.app.data.operation.workout

import android.net.Uri
import com.norbevia.app.data.api.dto.model.PerformanceHistoryDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.PerformanceMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.request.GetPerformanceRequest

import io.reactivex.Observable

class GetPerformanceList(
    private val client: HttpClient
) : Operation<GetPerformanceRequest, List<TaskList.Item.Workout.PerformanceHistory>> {

    override fun invoke(input: GetPerformanceRequest): Observable<List<TaskList.Item.Workout.PerformanceHistory>> {
        val url = getUrl(input)
        return client.get(url)
            .asObject(Array<PerformanceHistoryDTO>::class)
            .map { it.toList().map(PerformanceMapper()) }
    }

    private fun getUrl(input: GetPerformanceRequest): String {
        // Uri.encode escapes the title for the query, so "Bench Press" becomes Bench%20Press.
        var path = "/api/users/current-logged/get_performance_history?exercise_title=${Uri.encode(input.title)}"
        // The user_id parameter is added only when userID is not blank.
        if (input.userID.isNotBlank()) path += "&user_id=${input.userID}"
        return path
    }
}
