/*
 * Marks a workout as complete or not complete on the server. All data goes in the query string
 * with an empty body, and the text reply is discarded.
 */
package com.norbevia.app.data.operation.workout

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.CompleteWorkoutRequest

import io.reactivex.Observable

class CompleteWorkout(
    private val client: HttpClient
) : Operation<CompleteWorkoutRequest, Unit> {

    override fun invoke(input: CompleteWorkoutRequest): Observable<Unit> {
        val url = getUrl(input)
        // The empty lambda adds no body fields, and map turns the string reply into Unit.
        return client.putObject(url) {}
            .asString()
            .map {  }
    }

    private fun getUrl(input: CompleteWorkoutRequest): String {
        var path = "/api/users/current-logged/complete_workout?id=${input.id}&complete=${input.compelete}"
        // The user_id parameter is added only when userID is not blank. For example, id 5,
        // complete true and a blank userID give ...?id=5&complete=true.
        if (input.userID.isNotBlank()) path += "&user_id=${input.userID}"
        return path
    }
}
