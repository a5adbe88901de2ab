package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.local.LocalGetObject
import com.norbevia.app.data.operation.user.profile.GetLocalProfile
import com.norbevia.app.domain.structure.model.UserProfile
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Dependency Injector of [GetLocalProfile].
 *
 * @property[module] Koin module definition.
 */
internal class GetLocalProfileDefinition(
    private val module: ModuleDefinition
) : (ParameterList) -> GetLocalProfile {

    /**
     * Operator invoke that creates an instance of the class.
     *
     * @param param Koin parameters.
     * @return [GetLocalProfile].
     */
    override fun invoke(param: ParameterList): GetLocalProfile {
        // This is the unnamed LocalGetObject definition, the same one GetLoggedStatus and Logout
        // resolve, so all three read from the same local getter.
        val localGetOperation: LocalGetObject<UserProfile> =
            module.get()
        return GetLocalProfile(localGetOperation)
    }
}
