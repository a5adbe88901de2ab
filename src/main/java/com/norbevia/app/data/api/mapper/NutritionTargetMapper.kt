/*
 * Copies a nutrition target DTO into the domain NutritionTarget field for field, with the DTO's
 * total_carbs becoming carbs, matching how NutritionSummaryMapper maps embedded targets.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.NutritionTargetDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.NutritionTarget

class NutritionTargetMapper : Mapper<NutritionTargetDTO, NutritionTarget> {

    override fun NutritionTargetDTO.map(): NutritionTarget {
        return NutritionTarget(
            protein = protein,
            fat = fat,
            carbs = total_carbs,
            kcal = kcal
        )
    }
}
