package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.local.LocalGetObject
import com.norbevia.app.data.operation.user.auth.GetLoggedStatus
import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.domain.structure.model.Configuration
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Dependency Injector of [GetLoggedStatus].
 *
 * @property[module] Koin module definition.
 */
internal class GetLoggedStatusDefinition(
    private val module: ModuleDefinition
) : (ParameterList) -> GetLoggedStatus {

    /**
     * Operator invoke that creates an instance of the class.
     *
     * @param param Koin parameters.
     * @return [GetLoggedStatus].
     */
    override fun invoke(param: ParameterList): GetLoggedStatus {
        // Both LocalGetObject values are requested without a name, so they resolve to the same
        // definition. Giving auth and profile separate stores would need named definitions here
        // and at registration.
        val localGetAuthOperation: LocalGetObject<LoginData> =
            module.get()
        val localGetProfileOperation: LocalGetObject<Configuration> =
            module.get()
        // The constructor order is auth getter first, then profile getter, so swapping the
        // arguments changes which value GetLoggedStatus reads for each.
        return GetLoggedStatus(localGetAuthOperation, localGetProfileOperation)
    }
}
