package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.community.AddCommunity
import com.norbevia.app.data.operation.community.UploadPhoto
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.presentation.communities.AddCommunitiesPresenter

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/** Koin factory for [AddCommunitiesPresenter], resolving injected operation dependencies by class. */
internal class AddCommunitiesPresenterFactory(private val thisModule: ModuleDefinition) : (ParameterList) -> AddCommunitiesPresenter {
    /**
     * Caller parameters are ignored. AddCommunity is resolved first, then UploadPhoto. UploadPhoto
     * is also injected into AddPostPresenter, so changing its binding affects both presenters. A
     * registered instance of another class throws ClassCastException.
     */
    override fun invoke(it: ParameterList) = AddCommunitiesPresenter(
            addCommunityOperation = thisModule.koinContext.instanceRegistry.resolve<AddCommunity>(InstanceRequest("", AddCommunity::class, null, emptyParameterDefinition())),
            addPostResourceOperation = thisModule.koinContext.instanceRegistry.resolve<UploadPhoto>(InstanceRequest("", UploadPhoto::class, null, emptyParameterDefinition()))
    )
}
