/*
 * Contract for the nutrition screen. isClient picks the presenter's mode, and client supplies the
 * id in coach mode. The two triggers drive fetches, and the present methods switch screens or show
 * data.
 */
package com.norbevia.app.domain.presentation.nutrition

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.NutritionInfo
import com.norbevia.app.domain.structure.request.NutritionClient
import io.reactivex.Observable
import kotlin.Unit

interface NutritionView : View {

    val isClient: Boolean
    /**
     * Read only in coach mode; null makes day clicks do nothing.
     */
    val client: NutritionClient?

    val reloadTrigger: Observable<Unit>
    val dayClickTrigger: Observable<CalendarDay>

    fun presentConnectionScreen()
    fun presentMainContent()
    fun presentData(nutritionSummary: NutritionInfo?, list: FoodLogList)

}
