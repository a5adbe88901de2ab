/*
 * Converts one metric measurement DTO to a domain entry, parsing its date string through
 * ApiDates.parseDate; MetricMapper uses it for every measurement of a metric.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.MetricDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.Metric

class MetricEntryMapper : Mapper<MetricDTO.EntryDTO, Metric.Entry> {

    override fun MetricDTO.EntryDTO.map(): Metric.Entry {
        return Metric.Entry(
            id = id,
            value = value,
            created = ApiDates.parseDate(date)
        )
    }
}
