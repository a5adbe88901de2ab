/*
 * Loads every metric for either the logged-in client or a coach's chosen client and wraps them in
 * a MetricList. Here the request itself is the Client or Coach case, while the other metric
 * operations carry it in an origin field.
 */
package com.norbevia.app.data.operation.metric

import com.norbevia.app.data.api.dto.model.MetricDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.MetricMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.MetricList
import com.norbevia.app.domain.structure.request.GetMetricListRequest

import io.reactivex.Observable

/**
 * Each MetricDTO is converted by one MetricMapper in response order, so the list keeps the
 * server's ordering.
 */
class GetMetricList(private val client: HttpClient)
    : Operation<GetMetricListRequest, MetricList> {

    //region Operation

    override fun invoke(input: GetMetricListRequest): Observable<MetricList> =
            client.get(getUrl(input))
                    .asObject(Array<MetricDTO>::class)
                    .map { MetricList(it.toList().map(MetricMapper())) }

    //endregion

    //region Privates

    private fun getUrl(request: GetMetricListRequest) = when (request) {
        is GetMetricListRequest.Client -> "/api/metrics/current-logged"
        is GetMetricListRequest.Coach -> "/api/coach/current-logged/clients/${request.clientId}/metrics"
    }

    //endregion
}
