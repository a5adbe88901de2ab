/*
 * Creates a new MetricPresenter on each invocation, giving it both a fetch operation and a delete
 * operation for metrics, each resolved separately from the module's Koin context.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.metric.DeleteMetric
import com.norbevia.app.data.operation.metric.GetMetric
import com.norbevia.app.domain.presentation.metric.MetricPresenter
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class MetricPresenterProvider(private val module: ModuleDefinition) : (ParameterList) -> MetricPresenter {

    /**
     * Both lookups run in argument order, and the presenter is built only if GetMetric and
     * DeleteMetric both resolve.
     */
    override fun invoke(paramList: ParameterList) =
            MetricPresenter(
                    getMetricOperation = module.koinContext.get<GetMetric>(),
                    deleteMetricOperation = module.koinContext.get<DeleteMetric>()
            )
}
