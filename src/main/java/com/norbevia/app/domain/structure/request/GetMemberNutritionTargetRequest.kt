/*
 * A plain class, not a data class, so two instances compare by reference even when their user_id
 * values match.
 */
package com.norbevia.app.domain.structure.request

class GetMemberNutritionTargetRequest(val user_id: Int)
