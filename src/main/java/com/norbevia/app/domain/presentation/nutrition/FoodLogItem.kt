/*
 * An entry row in a food log list, with a nullable name and serving.
 */
package com.norbevia.app.domain.presentation.nutrition

import java.io.Serializable

class FoodLogItem (
        val name: String?,
        val serving: String?) : FoodLogType, Serializable
