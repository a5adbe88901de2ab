/*
 * A marker type that lets header and item rows share one list.
 */
package com.norbevia.app.domain.presentation.nutrition

import java.io.Serializable

interface FoodLogType : Serializable
