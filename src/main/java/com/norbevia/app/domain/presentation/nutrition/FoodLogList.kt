/*
 * Wraps the mixed rows so the whole list can travel as one Serializable object.
 */
package com.norbevia.app.domain.presentation.nutrition

import java.io.Serializable

class FoodLogList (val list: List<FoodLogType>) : Serializable
