/*
 * Holds protein, fat, carbs and kcal as nullable strings, not numbers.
 */
package com.norbevia.app.domain.structure.model

import java.io.Serializable

class NutritionSummary(
        val protein: String?,
        val fat: String?,
        val carbs: String?,
        val kcal: String?
) : Serializable
