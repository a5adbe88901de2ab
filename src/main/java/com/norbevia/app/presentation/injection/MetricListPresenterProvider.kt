/*
 * Creates a new MetricListPresenter on each invocation, injecting a GetMetricList operation
 * resolved from the module's Koin context.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.metric.GetMetricList
import com.norbevia.app.domain.presentation.metric.MetricListPresenter
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class MetricListPresenterProvider(private val module: ModuleDefinition) : (ParameterList) -> MetricListPresenter {

    /**
     * The operation is looked up at call time, so GetMetricList must already be defined when the
     * presenter is requested.
     */
    override fun invoke(paramList: ParameterList) =
            MetricListPresenter(
                    getMetricListOperation = module.koinContext.get<GetMetricList>()
            )
}
