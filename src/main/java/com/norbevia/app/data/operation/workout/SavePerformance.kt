/*
 * Records a performance value for an exercise on the server. The call uses putObject with an empty
 * body and puts all data in the query string. The string reply is reduced to Unit.
 */
package com.norbevia.app.data.operation.workout

import android.net.Uri
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.SavePerformanceRequest

import io.reactivex.Observable

class SavePerformance(
    private val client: HttpClient
) : Operation<SavePerformanceRequest, Unit> {

    override fun invoke(input: SavePerformanceRequest): Observable<Unit> {
        val url = getUrl(input)
        return client.putObject(url) {}
            .asString()
            .map {  }
    }

    private fun getUrl(input: SavePerformanceRequest): String {
        // The performance text is encoded with Uri.encode, while the id is inserted as it is.
        var path = "/api/users/current-logged/perform_client_exercise?id=${input.id}&performance=${Uri.encode(input.performance)}"
        // A null or blank userId leaves the user_id parameter off.
        input.userId?.let {
            if (it.isNotBlank()) path += "&user_id=$it"
        }
        return path
    }
}
