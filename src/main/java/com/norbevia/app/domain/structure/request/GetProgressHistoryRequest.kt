/*
 * Carries a progress item, a calendar month and the GetProgressRequest kept as origin, compared by
 * value.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.CalendarMonth
import com.norbevia.app.domain.structure.model.ProgressList

data class GetProgressHistoryRequest(
    val item: ProgressList.Item,
    val month: CalendarMonth,
    val origin: GetProgressRequest,
)
