/*
 * Carries nutrient amounts as nullable strings, optionally linked to a nutrition summary or
 * summary item.
 */
package com.norbevia.app.data.api.dto.model

/**
 * A plain class rather than a data class, so equality is by reference.
 */
class MacrosDTO(
    val id: Int,
    val member_id: Int,
    val nutrition_summary_id: Int?,
    val nutrition_summary_item_id: Int?,
    val alcohol: String?,
    val fat: String?,
    val fiber: String?,
    val kcal: String?,
    val magnesium: String?,
    val net_carbs: String?,
    val potassium: String?,
    val protein: String?,
    val sodium: String?,
    val total_carbs: String?,
    val created_at: String?,
    val updated_at: String?
)
