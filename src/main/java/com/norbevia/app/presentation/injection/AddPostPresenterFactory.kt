package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.community.AddPost
import com.norbevia.app.data.operation.community.GetCommunityUsers
import com.norbevia.app.data.operation.community.UploadPhoto
import com.norbevia.app.data.operation.user.profile.GetLocalProfile
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.presentation.communities.AddPostPresenter
import com.norbevia.app.domain.presentation.mentions.MentionsHandler

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/** Koin factory for [AddPostPresenter], resolving injected operations and the [MentionsHandler] by class. */
internal class AddPostPresenterFactory(private val thisModule: ModuleDefinition) : (ParameterList) -> AddPostPresenter {
    /**
     * The parameter list is ignored. Five lookups run in the order written: AddPost,
     * GetLocalProfile, UploadPhoto, GetCommunityUsers, and then MentionsHandler. The first failing
     * lookup stops construction, and the later ones are never attempted. Each binding must be an
     * instance of the class it is looked up by, or ClassCastException is thrown.
     */
    override fun invoke(it: ParameterList) = AddPostPresenter(
            addPostOperation = thisModule.koinContext.instanceRegistry.resolve<AddPost>(InstanceRequest("", AddPost::class, null, emptyParameterDefinition())),
            getLocalProfile = thisModule.koinContext.instanceRegistry.resolve<GetLocalProfile>(InstanceRequest("", GetLocalProfile::class, null, emptyParameterDefinition())),
            addPostResourceOperation = thisModule.koinContext.instanceRegistry.resolve<UploadPhoto>(InstanceRequest("", UploadPhoto::class, null, emptyParameterDefinition())),
            getCommunityUsersList = thisModule.koinContext.instanceRegistry.resolve<GetCommunityUsers>(InstanceRequest("", GetCommunityUsers::class, null, emptyParameterDefinition())),
            mentionsHandler = thisModule.koinContext.instanceRegistry.resolve<MentionsHandler>(InstanceRequest("", MentionsHandler::class, null, emptyParameterDefinition()))
    )
}
