package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.local.LocalGetObject
import com.norbevia.app.data.operation.local.LocalRemoveObject
import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.data.operation.user.auth.Logout
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.presentation.logic.operation.RemoveNotificationsTopic
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Dependency Injector of [Logout] class.
 *
 * @property[module] Koin module definition.
 */
internal class LogoutDefinition(
    private val module: ModuleDefinition
) : (ParameterList) -> Logout {

    /**
     * Operator invoke that creates an instance of the class.
     *
     * @param param Koin parameters.
     * @return [Logout] instance.
     */
    override fun invoke(param: ParameterList): Logout {
        val getAuthOperation: LocalGetObject<Configuration> =
            module.get()
        // The LocalRemoveObject definition is cast to Operation<GetObjectRequest<*>, Unit> because
        // Logout takes that type: it removes objects of several classes through it.
        @Suppress("UNCHECKED_CAST")
        val removeProfileOperation =
            module.get<LocalRemoveObject<Any>>() as Operation<GetObjectRequest<*>, Unit>
        // Topic removal is resolved at the same time, so creating Logout fails if
        // RemoveNotificationsTopic has no definition, even when logout never reaches that step.
        val removeNotificationsTopicOperation: RemoveNotificationsTopic =
            module.get()
        return Logout(
            getAuthOperation,
            removeProfileOperation,
            removeNotificationsTopicOperation
        )
    }
}
