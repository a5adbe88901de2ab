/*
 * Groups named foods under one summary with their macros; only id is non-nullable.
 */
package com.norbevia.app.data.api.dto.model

class NutritionSummaryItemDTO(
    val id: Int,
    val nutrition_summary_id: Int?,
    val name: String?,
    val nutrition_summary_foods: List<NutritionSummaryFoodDTO>?,
    val macros: MacrosDTO?,
) {
}
