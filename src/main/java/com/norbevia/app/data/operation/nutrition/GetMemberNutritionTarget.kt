/*
 * Fetches a member's nutrition target by posting the request object to the coach nutrition
 * endpoint. The response is read as a NutritionTargetDTO, and NutritionTargetMapper turns it into
 * the domain NutritionTarget that the returned Observable emits.
 */
package com.norbevia.app.data.operation.nutrition

import com.norbevia.app.data.api.dto.model.NutritionTargetDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.NutritionTargetMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.NutritionTarget
import com.norbevia.app.domain.structure.request.GetMemberNutritionTargetRequest

import io.reactivex.Observable

class GetMemberNutritionTarget(
        private val client: HttpClient
        ) : Operation<GetMemberNutritionTargetRequest, NutritionTarget> {

    /**
     * A fresh mapper is built on every call, so the operation keeps no state besides the client.
     */
    override fun invoke(input: GetMemberNutritionTargetRequest): Observable<NutritionTarget> {
        return client
                .postObject("/api/coach/current-logged/nutrition/get_member_nutrition_target", input)
                .asObject(NutritionTargetDTO::class)
                .map(NutritionTargetMapper())
    }
}
