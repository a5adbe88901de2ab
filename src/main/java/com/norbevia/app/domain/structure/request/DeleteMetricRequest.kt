/*
 * Bundles a Metric, one Metric.Entry and a GetMetricListRequest held as origin.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.Metric

data class DeleteMetricRequest(
    val metric: Metric,
    val entry: Metric.Entry,
    val origin: GetMetricListRequest
)
