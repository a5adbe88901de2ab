package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.message.GetGifsListOperation
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.presentation.component.GifListPresenter

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/** Koin factory for [GifListPresenter], resolving injected operation dependencies by class. */
internal class GifListPresenterFactory(private val thisModule: ModuleDefinition) : (ParameterList) -> GifListPresenter {
    /**
     * The parameter list is unused. GetGifsListOperation is the only dependency and is looked up
     * on every call. Construction fails if it is unbound or of another class.
     */
    override fun invoke(it: ParameterList) = GifListPresenter(
            getGifsListOperation = thisModule.koinContext.instanceRegistry.resolve<GetGifsListOperation>(InstanceRequest("", GetGifsListOperation::class, null, emptyParameterDefinition()))
    )
}
