/*
 * Holds a single client id in a value-compared data class.
 */
package com.norbevia.app.domain.structure.request

data class NutritionClient(val clientId: String)
