/*
 * Builds a NutritionFoodLogPresenter by resolving GetNutritionSummary and then GetConfiguration
 * from the Koin context held by the given module. Every call yields a separate presenter, and
 * whether the two operations are shared between presenters depends on how they are registered, not
 * on this code.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.config.GetConfiguration
import com.norbevia.app.data.operation.nutrition.GetNutritionSummary
import com.norbevia.app.domain.presentation.nutrition.NutritionFoodLogPresenter
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Presenter factory for all nutrition food log presenters.
 */
internal class NutritionFoodLogPresenterFactory(
    private val module: ModuleDefinition
) : Function1<ParameterList, NutritionFoodLogPresenter> {

    /**
     * Arguments are evaluated top to bottom, so if the GetNutritionSummary lookup throws,
     * GetConfiguration is never requested and no presenter is constructed.
     */
    override fun invoke(parameters: ParameterList) =
            NutritionFoodLogPresenter(
                    getNutritionSummaryOperation = this@NutritionFoodLogPresenterFactory.module.koinContext.let {
                        val parameters_ = emptyParameterDefinition()
                        val instance_: com.norbevia.app.data.operation.nutrition.GetNutritionSummary =
                            it.instanceRegistry.resolve(InstanceRequest("", GetNutritionSummary::class, null, parameters_))
                                as com.norbevia.app.data.operation.nutrition.GetNutritionSummary
                        instance_
                    },
                    getConfigurationOperation = this@NutritionFoodLogPresenterFactory.module.koinContext.let {
                        val parameters_ = emptyParameterDefinition()
                        // Casting the resolved value pins it to GetConfiguration, and a value of a
                        // different type from the registry fails here with ClassCastException.
                        val instance_: com.norbevia.app.data.operation.config.GetConfiguration =
                            it.instanceRegistry.resolve(InstanceRequest("", GetConfiguration::class, null, parameters_))
                                as com.norbevia.app.data.operation.config.GetConfiguration
                        instance_
                    }
            )

}
