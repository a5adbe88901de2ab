/*
 * Adds one measurement to a metric with a POST, picking the endpoint by whether the request comes
 * from the logged-in client or from a coach acting for one of their clients. The body holds the
 * day, formatted through ApiDates, and the value. The response is read as a string and dropped, so
 * subscribers get Unit or an error.
 */
package com.norbevia.app.data.operation.metric

import com.norbevia.app.data.api.dto.request.AddMetricRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.AddMetricRequest
import com.norbevia.app.domain.structure.request.GetMetricListRequest

import io.reactivex.Observable

/**
 * Because getUrl uses when as an expression with no else, Client and Coach must cover every
 * origin, and any new kind of origin needs its own URL branch here.
 */
class AddMetric(private val client: HttpClient)
    : Operation<AddMetricRequest, Unit> {

    //region Operation

    override fun invoke(input: AddMetricRequest): Observable<Unit> =
            client
                .postObject(
                    url = getUrl(input),
                    body = AddMetricRequestDTO(
                            date = ApiDates.formatDay(input.day),
                            value = input.value))
                .asString()
                .map { }

    //endregion

    //region Privates

    private fun getUrl(request: AddMetricRequest) = when (val origin = request.origin) {
        is GetMetricListRequest.Client -> "/api/metrics/${request.metric.id}/current-logged"

        is GetMetricListRequest.Coach ->
            "/api/coach/current-logged/clients/${origin.clientId}/metrics/${request.metric.id}/measurements"
    }

    //endregion
}
