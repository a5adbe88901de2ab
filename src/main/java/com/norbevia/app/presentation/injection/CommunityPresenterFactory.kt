package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.community.GetCommunityPosts
import com.norbevia.app.data.operation.config.GetConfiguration
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.presentation.communities.CommunityPresenter

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/** Koin factory for [CommunityPresenter], resolving injected operation dependencies by class. */
internal class CommunityPresenterFactory(private val thisModule: ModuleDefinition) : (ParameterList) -> CommunityPresenter {
    /**
     * The parameter list is unused, and both dependencies come only from the registry.
     * GetCommunityPosts resolves before GetConfiguration, and a failure stops construction there.
     * A binding of another class fails with ClassCastException.
     */
    override fun invoke(it: ParameterList) = CommunityPresenter(
            getPostsOperation = thisModule.koinContext.instanceRegistry.resolve<GetCommunityPosts>(InstanceRequest("", GetCommunityPosts::class, null, emptyParameterDefinition())),
            getConfigurationOperation = thisModule.koinContext.instanceRegistry.resolve<GetConfiguration>(InstanceRequest("", GetConfiguration::class, null, emptyParameterDefinition()))
    )
}
