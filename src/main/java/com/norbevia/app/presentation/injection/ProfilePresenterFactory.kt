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
     * or cast that fails ends construction, and any lookups after it are skipped. Every binding
     * must be an Operation, or the cast throws ClassCastException.
     */
    override fun invoke(it: ParameterList) = ProfilePresenter(
            getTimeZoneList = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", GetTimezoneList::class, null, emptyParameterDefinition())) as Operation,
            getProfile = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", GetProfile::class, null, emptyParameterDefinition())) as Operation,
            updateProfile = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", UpdateProfile::class, null, emptyParameterDefinition())) as Operation,
            changeAvatar = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", ChangeAvatar::class, null, emptyParameterDefinition())) as Operation,
            logout = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", Logout::class, null, emptyParameterDefinition())) as Operation
    )
}
