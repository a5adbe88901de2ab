/*
 * Pairs a Metric, CalendarDay and Double value with a GetMetricListRequest held as origin.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Metric

data class AddMetricRequest(
    val metric: Metric,
    val day: CalendarDay,
    val value: Double,
    val origin: GetMetricListRequest
)
