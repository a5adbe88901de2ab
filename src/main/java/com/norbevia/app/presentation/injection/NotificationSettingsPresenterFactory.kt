/*
 * Builds a NotificationSettingsPresenter from two operations resolved through the module's Koin
 * registry: GetProfile is bound to getProfileOperation and UpdateNotificationSettings to
 * updateProfileOperation. A new presenter is created on each call, with its dependencies resolved
 * in argument order.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.notifications.UpdateNotificationSettings
import com.norbevia.app.data.operation.user.profile.GetProfile
import com.norbevia.app.domain.presentation.notifications.NotificationSettingsPresenter
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class NotificationSettingsPresenterFactory(
    private val module: ModuleDefinition
) : Function1<ParameterList, NotificationSettingsPresenter> {

    /**
     * Both lookups use empty parameter definitions, so the list passed to invoke does not reach
     * the operations.
     */
    override fun invoke(parameters: ParameterList) =
        NotificationSettingsPresenter(
            getProfileOperation = this@NotificationSettingsPresenterFactory.module.koinContext.let {
                val parameters_ = emptyParameterDefinition()
                val instance_: com.norbevia.app.data.operation.user.profile.GetProfile =
                    it.instanceRegistry.resolve(InstanceRequest("", GetProfile::class, null, parameters_))
                        as com.norbevia.app.data.operation.user.profile.GetProfile
                instance_
            },
            updateProfileOperation = this@NotificationSettingsPresenterFactory.module.koinContext.let {
                val parameters_ = emptyParameterDefinition()
                // updateProfileOperation receives the UpdateNotificationSettings instance. If the
                // registry returns a value of another type, the cast throws ClassCastException and
                // no presenter is built.
                val instance_: com.norbevia.app.data.operation.notifications.UpdateNotificationSettings =
                    it.instanceRegistry.resolve(InstanceRequest("", UpdateNotificationSettings::class, null, parameters_))
                        as com.norbevia.app.data.operation.notifications.UpdateNotificationSettings
                instance_
            }
        )
}
