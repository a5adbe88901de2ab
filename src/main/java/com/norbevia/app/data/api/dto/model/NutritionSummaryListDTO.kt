/*
 * Wraps an array of nutrition summaries in a nullable result field.
 */
package com.norbevia.app.data.api.dto.model

class NutritionSummaryListDTO(
    val result: Array<NutritionSummaryDTO>?,
) {
}
