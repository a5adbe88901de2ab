/*
 * Holds a member's nutrition targets tied to one summary, with each nutrient amount stored as a
 * string.
 */
package com.norbevia.app.data.api.dto.model

/**
 * Every field is non-nullable, unlike the summary classes.
 */
class NutritionTargetDTO(
    val id: Int,
    val member_id: Int,
    val nutrition_summary_id: Int,
    val alcohol: String,
    val fat: String,
    val fiber: String,
    val kcal: String,
    val magnesium: String,
    val net_carbs: String,
    val potassium: String,
    val protein: String,
    val sodium: String,
    val total_carbs: String,
    val created_at: String,
    val updated_at: String,
) {
}
