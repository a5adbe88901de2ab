/*
 * Describes one named food and its serving text within a summary item.
 */
package com.norbevia.app.data.api.dto.model

class NutritionSummaryFoodDTO(
    val id: Int,
    val nutrition_summary_item_id: Int?,
    val name: String?,
    val serving: String?,
) {
}
