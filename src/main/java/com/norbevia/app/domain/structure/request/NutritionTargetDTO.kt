/*
 * Holds a member's fat, kcal, protein and carb targets as strings, with integer ids.
 */
package com.norbevia.app.domain.structure.request

class NutritionTargetDTO(
    val id: Int,
    val member_id: Int,
    val fat: String,
    val kcal: String,
    val protein: String,
    val total_carbs: String
)
