/*
 * Fetches nutrition summaries by posting the request object to the coach summaries endpoint. The
 * response is read as a NutritionSummaryListDTO, and NutritionSummaryMapper folds that list DTO
 * into the single NutritionInfo the Observable emits.
 */
package com.norbevia.app.data.operation.nutrition

import com.norbevia.app.data.api.dto.model.NutritionSummaryListDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.NutritionSummaryMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.NutritionInfo
import com.norbevia.app.domain.structure.request.GetNutritionSummariesRequest

import io.reactivex.Observable

class GetNutritionSummary(
        private val client: HttpClient
        ) : Operation<GetNutritionSummariesRequest, NutritionInfo> {

    /**
     * Nothing is cached between calls, and each invocation creates its own NutritionSummaryMapper.
     */
    override fun invoke(input: GetNutritionSummariesRequest): Observable<NutritionInfo> {
        return client
                .postObject("/api/coach/current-logged/nutrition/get_nutrition_summaries", input)
                .asObject(NutritionSummaryListDTO::class)
                .map(NutritionSummaryMapper())
    }
}
