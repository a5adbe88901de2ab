/*
 * Holds protein, fat, carbs and kcal goals as nullable strings.
 */
package com.norbevia.app.domain.structure.model

import java.io.Serializable

class NutritionTarget(
        val protein: String?,
        val fat: String?,
        val carbs: String?,
        val kcal: String?
) : Serializable
