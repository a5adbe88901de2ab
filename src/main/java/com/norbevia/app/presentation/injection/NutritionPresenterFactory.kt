/*
 * Builds a NutritionPresenter from four operations fetched from the module's Koin registry:
 * GetConnectedApps, GetMemberNutritionTarget, GetNutritionSummary and GetConfiguration. Each one
 * is resolved with no parameters, cast to its expected type and passed by name to the constructor,
 * so every call produces a new presenter.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.app.GetConnectedApps
import com.norbevia.app.data.operation.config.GetConfiguration
import com.norbevia.app.data.operation.nutrition.GetMemberNutritionTarget
import com.norbevia.app.data.operation.nutrition.GetNutritionSummary
import com.norbevia.app.domain.presentation.nutrition.NutritionPresenter
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Presenter factory for all nutrition summary presenters.
 */
internal class NutritionPresenterFactory(
        private val module: ModuleDefinition
) : Function1<ParameterList, NutritionPresenter> {

    /**
     * The four lookups run in the written order. An exception from any of them, or from its cast,
     * stops the remaining lookups and propagates out of invoke. The incoming parameter list plays
     * no part in the result.
     */
    override fun invoke(parameters: ParameterList) =
        NutritionPresenter(
            getConnectedAppsOperation = this@NutritionPresenterFactory.module.koinContext.let {
                val parameters_ = emptyParameterDefinition()
                val instance_: com.norbevia.app.data.operation.app.GetConnectedApps =
                    it.instanceRegistry.resolve(InstanceRequest("", GetConnectedApps::class, null, parameters_))
                        as com.norbevia.app.data.operation.app.GetConnectedApps
                instance_
            },
            getTargetSummary = this@NutritionPresenterFactory.module.koinContext.let {
                // The getTargetSummary argument is filled with a GetMemberNutritionTarget
                // instance, resolved the same way as the other operations.
                val parameters_ = emptyParameterDefinition()
                val instance_: com.norbevia.app.data.operation.nutrition.GetMemberNutritionTarget =
                    it.instanceRegistry.resolve(InstanceRequest("", GetMemberNutritionTarget::class, null, parameters_))
                        as com.norbevia.app.data.operation.nutrition.GetMemberNutritionTarget
                instance_
            },
            getNutritionSummaryOperation = this@NutritionPresenterFactory.module.koinContext.let {
                val parameters_ = emptyParameterDefinition()
                val instance_: com.norbevia.app.data.operation.nutrition.GetNutritionSummary =
                    it.instanceRegistry.resolve(InstanceRequest("", GetNutritionSummary::class, null, parameters_))
                        as com.norbevia.app.data.operation.nutrition.GetNutritionSummary
                instance_
            },
            getConfigurationOperation = this@NutritionPresenterFactory.module.koinContext.let {
                val parameters_ = emptyParameterDefinition()
                // The nutrition food log, posts and community comments factories also request
                // GetConfiguration, and each of them resolves it on its own through its own module
                // reference.
                val instance_: com.norbevia.app.data.operation.config.GetConfiguration =
                    it.instanceRegistry.resolve(InstanceRequest("", GetConfiguration::class, null, parameters_))
                        as com.norbevia.app.data.operation.config.GetConfiguration
                instance_
            }
        )
}
