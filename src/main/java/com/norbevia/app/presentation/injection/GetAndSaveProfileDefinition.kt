package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.local.LocalSaveObject
import com.norbevia.app.data.operation.user.profile.GetAndSaveProfile
import com.norbevia.app.data.operation.user.profile.GetProfile
import com.norbevia.app.domain.structure.model.UserProfile
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Dependency Injector of [GetAndSaveProfile] class.
 *
 * @property[module] Koin module definition.
 */
internal class GetAndSaveProfileDefinition(
    private val module: ModuleDefinition
) : (ParameterList) -> GetAndSaveProfile {

    /**
     * Operator invoke that creates an instance of the class.
     *
     * @param param Koin parameters.
     * @return [GetAndSaveProfile] instance.
     */
    override fun invoke(param: ParameterList): GetAndSaveProfile {
        // GetProfile is resolved from its own definition and not built here, so it gets the "main"
        // client configured by GetProfileDefinition.
        val getProfileOperation: GetProfile = module.get()
        // This saver is the same unnamed LocalSaveObject definition that Login and RefreshLogin
        // use, so a fetched profile is stored through the same saver as the login data.
        val localSaveOperation: LocalSaveObject<UserProfile> =
            module.get()
        return GetAndSaveProfile(getProfileOperation, localSaveOperation)
    }
}
