package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.community.DeleteCommunity
import com.norbevia.app.data.operation.community.GetCommunities
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.presentation.communities.CommunitiesPresenter

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/** Koin factory for [CommunitiesPresenter], resolving injected operation dependencies by class. */
internal class CommunitiesPresenterFactory(private val thisModule: ModuleDefinition) : (ParameterList) -> CommunitiesPresenter {
    /**
     * The parameter list is unused. GetCommunities is resolved before DeleteCommunity, so a
     * failure while resolving the first skips the second. ClassCastException is thrown if a
     * registered instance is of another class.
     */
    override fun invoke(it: ParameterList) = CommunitiesPresenter(
            getCommunitiesOperation = thisModule.koinContext.instanceRegistry.resolve<GetCommunities>(InstanceRequest("", GetCommunities::class, null, emptyParameterDefinition())),
            deleteCommunity = thisModule.koinContext.instanceRegistry.resolve<DeleteCommunity>(InstanceRequest("", DeleteCommunity::class, null, emptyParameterDefinition()))
    )
}
