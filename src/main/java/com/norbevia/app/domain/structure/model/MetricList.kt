/*
 * Wraps a list of metrics so it can be passed as one object.
 */
package com.norbevia.app.domain.structure.model

data class MetricList(
    val items: List<Metric>
)
