/*
 * Holds a member's nutrition summary for an event date, nesting its items, macro totals, a macro
 * target and nutrient values.
 */
package com.norbevia.app.data.api.dto.model

/**
 * Every field is nullable, so readers must handle any absent value.
 */
class NutritionSummaryDTO(
    val id: Int?,
    val member_id: String?,
    val event_date: String?,
    val complete: Boolean?,
    val food_grams: String?,
    val nutrition_summary_items: List<NutritionSummaryItemDTO>?,
    val macro: MacrosDTO?,
    val member_nutrition_target: MacrosDTO?,
    val nutrient: NutrientsDTO?,
    val created_at: String?,
    val updated_at: String?,
) {
}
