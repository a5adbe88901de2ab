/*
 * Wraps one NutritionTargetDTO under the property name member_nutrition_target.
 */
package com.norbevia.app.domain.structure.request

class MemberNutritionTargetRequestDTO(
    val member_nutrition_target: NutritionTargetDTO
)
