/*
 * Builds a ReportPostPresenter whose single dependency, ReportPost, is resolved from the Koin
 * registry of the given module each time invoke is called.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.community.ReportPost
import com.norbevia.app.domain.presentation.communities.ReportPostPresenter
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Presenter factory for all report post presenters.
 */
internal class ReportPostPresenterFactory(
    private val module: ModuleDefinition
) : Function1<ParameterList, ReportPostPresenter> {

    override fun invoke(parameters: ParameterList) =
        ReportPostPresenter(
            reportPostOperation = this@ReportPostPresenterFactory.module.koinContext.let {
                val parameters_ = emptyParameterDefinition()
                // The lookup carries no parameters. The cast throws ClassCastException if the
                // registry yields anything other than ReportPost, and either failure propagates
                // out of invoke.
                val instance_: com.norbevia.app.data.operation.community.ReportPost =
                    it.instanceRegistry.resolve(InstanceRequest("", ReportPost::class, null, parameters_))
                        as com.norbevia.app.data.operation.community.ReportPost
                instance_
            }
        )
}
