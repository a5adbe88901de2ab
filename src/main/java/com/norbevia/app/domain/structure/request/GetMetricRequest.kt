/*
 * Pairs one Metric with the list request it was chosen from.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.Metric

data class GetMetricRequest(
    val metric: Metric,
    val origin: GetMetricListRequest,
)
