/*
 * Deletes one measurement entry by its id, choosing the client or coach endpoint from the request
 * origin. The response body is read as a string and mapped to Unit, so callers only see completion
 * or an error.
 */
package com.norbevia.app.data.operation.metric

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.DeleteMetricRequest
import com.norbevia.app.domain.structure.request.GetMetricListRequest

import io.reactivex.Observable

/**
 * Unlike the other metric operations, the coach URL here has no client id, only the entry id;
 * origin is used just to pick the branch.
 */
class DeleteMetric(private val client: HttpClient)
    : Operation<DeleteMetricRequest, Unit> {

    //region Operation

    override fun invoke(input: DeleteMetricRequest): Observable<Unit> =
            client
                .delete(getUrl(input))
                .asString()
                .map { }

    //endregion

    //region Privates

    private fun getUrl(request: DeleteMetricRequest) = when (val origin = request.origin) {
        is GetMetricListRequest.Client -> "/api/metrics/measurements/${request.entry.id}/current-logged"

        is GetMetricListRequest.Coach -> "/api/coach/current-logged/clients/measurements/${request.entry.id}"
    }

    //endregion
}
