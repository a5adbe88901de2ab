/*
 * Loads the measurement entries of one metric and returns the metric from the request with its
 * entries replaced by the server's data. The URLs match those AddMetric posts to, but are read
 * here with GET.
 */
package com.norbevia.app.data.operation.metric

import com.norbevia.app.data.api.dto.model.MetricDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.MetricEntryMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import com.norbevia.app.domain.structure.request.GetMetricRequest

import io.reactivex.Observable

/**
 * The result depends on the caller's metric: only entries come from the server, and every other
 * field stays as passed in.
 */
class GetMetric(private val client: HttpClient)
    : Operation<GetMetricRequest, Metric> {

    //region Operation

    override fun invoke(input: GetMetricRequest): Observable<Metric> =
            client
                .get(getUrl(input))
                .asObject(Array<MetricDTO.EntryDTO>::class)
                .map {
                    // copy keeps all other fields of input.metric, and an empty array from the
                    // server gives an empty entries list; entry order follows the response array.
                    input.metric.copy(
                            entries = it.toList().map(MetricEntryMapper()))
                }

    //endregion

    //region Privates

    private fun getUrl(request: GetMetricRequest) = when (val origin = request.origin) {
        is GetMetricListRequest.Client -> "/api/metrics/${request.metric.id}/current-logged"

        is GetMetricListRequest.Coach ->
            "/api/coach/current-logged/clients/${origin.clientId}/metrics/${request.metric.id}/measurements"
    }

    //endregion
}
