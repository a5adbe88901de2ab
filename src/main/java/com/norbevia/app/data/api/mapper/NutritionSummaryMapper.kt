/*
 * Reduces a nutrition summary response to its first result only: the macro totals become the
 * summary, the member target becomes the target, and every food across all summary items is
 * flattened into one food log. Nullable fields pass straight through, so missing values stay null
 * rather than defaulting to zero.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.NutritionSummaryListDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.presentation.nutrition.FoodLogItem
import com.norbevia.app.domain.structure.model.NutritionInfo
import com.norbevia.app.domain.structure.model.NutritionSummary
import com.norbevia.app.domain.structure.model.NutritionTarget

class NutritionSummaryMapper : Mapper<NutritionSummaryListDTO, NutritionInfo> {
    override fun NutritionSummaryListDTO.map(): NutritionInfo {
        // With a null or empty result the default NutritionInfo is returned; a null first entry
        // instead yields a summary and target with all fields null and an empty log.
        if (result.isNullOrEmpty()) return NutritionInfo()
        val summaryFrom = result.first()?.macro
        val targetFrom = result.first()?.member_nutrition_target
        val logsFrom = result.first()?.nutrition_summary_items

        val summary = NutritionSummary(
            protein = summaryFrom?.protein,
            fat = summaryFrom?.fat,
            carbs = summaryFrom?.total_carbs,
            kcal = summaryFrom?.kcal
        )

        val target = NutritionTarget(
            protein = targetFrom?.protein,
            fat = targetFrom?.fat,
            carbs = targetFrom?.total_carbs,
            kcal = targetFrom?.kcal
        )

        val foodLogItems = mutableListOf<FoodLogItem>()

        if (logsFrom != null) {
            for (item in logsFrom) {
                item?.nutrition_summary_foods?.let { foodList ->
                    for (food in foodList) {
                        foodLogItems.add(
                            FoodLogItem(
                                food?.name,
                                food?.serving
                            )
                        )
                    }
                }
            }
        }

        return NutritionInfo(
            summary = summary,
            target = target,
            foodLog = foodLogItems,
        )
    }
}
