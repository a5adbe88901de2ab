/*
 * The food log screen's presenter. It is built with a nutrition summary operation and a
 * configuration operation. onSubscribed sets up no subscriptions, so the view gets no data from
 * this class.
 */
package com.norbevia.app.domain.presentation.nutrition

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.NutritionInfo
import com.norbevia.app.domain.structure.request.GetNutritionSummariesRequest

class NutritionFoodLogPresenter(
    val getNutritionSummaryOperation: Operation<GetNutritionSummariesRequest, NutritionInfo>,
    val getConfigurationOperation: Operation<Unit, Configuration>
) : Presenter<NutritionFoodLogView>() {

    override fun onSubscribed(view: NutritionFoodLogView) {

    }

}
