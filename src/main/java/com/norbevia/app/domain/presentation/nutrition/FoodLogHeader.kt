/*
 * A header row in a food log list, with two nullable labels.
 */
package com.norbevia.app.domain.presentation.nutrition

import java.io.Serializable

class FoodLogHeader (
        val firstField: String?,
        val secondField: String?) : FoodLogType, Serializable
