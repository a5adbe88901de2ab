package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.config.GetTimezoneList
import com.norbevia.app.data.operation.user.auth.Logout
import com.norbevia.app.data.operation.user.profile.ChangeAvatar
import com.norbevia.app.data.operation.user.profile.GetProfile
import com.norbevia.app.data.operation.user.profile.UpdateProfile
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.presentation.account.ProfilePresenter

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/** Koin factory for [ProfilePresenter], resolving injected operation dependencies by class. */
internal class ProfilePresenterFactory(private val thisModule: ModuleDefinition) : (ParameterList) -> ProfilePresenter {
    /**
     * Caller parameters are ignored. Five operations are resolved in the order written:
     * GetTimezoneList, GetProfile, UpdateProfile, ChangeAvatar, and then Logout. The first lookup
     * that fails ends construction, and any lookups after it are skipped. Every binding must be an
     * instance of the class it is looked up by, or ClassCastException is thrown.
     */
    override fun invoke(it: ParameterList) = ProfilePresenter(
            getTimezoneListOperation = thisModule.koinContext.instanceRegistry.resolve<GetTimezoneList>(InstanceRequest("", GetTimezoneList::class, null, emptyParameterDefinition())),
            getProfileOperation = thisModule.koinContext.instanceRegistry.resolve<GetProfile>(InstanceRequest("", GetProfile::class, null, emptyParameterDefinition())),
            updateProfileOperation = thisModule.koinContext.instanceRegistry.resolve<UpdateProfile>(InstanceRequest("", UpdateProfile::class, null, emptyParameterDefinition())),
            changeAvatarOperation = thisModule.koinContext.instanceRegistry.resolve<ChangeAvatar>(InstanceRequest("", ChangeAvatar::class, null, emptyParameterDefinition())),
            logoutOperation = thisModule.koinContext.instanceRegistry.resolve<Logout>(InstanceRequest("", Logout::class, null, emptyParameterDefinition()))
    )
}
