/*
 * A plain class, so equality is by reference; the date bounds are untyped strings whose format the
 * caller must supply.
 */
package com.norbevia.app.domain.structure.request

class GetNutritionSummariesRequest(
    val user_id: Int,
    val start_date: String,
    val end_date: String,
)
