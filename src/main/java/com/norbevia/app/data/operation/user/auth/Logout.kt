/*
 * Signs out by reading the stored configuration and removing the notifications topic when a
 * configuration exists. It then removes the stored LoginData and finally the stored Configuration,
 * with each step chained through flatMap so that it starts only after the previous one emits.
 */
package com.norbevia.app.data.operation.user.auth

import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.Optional
import io.reactivex.Observable

class Logout(
        private val getConfigurationOperation: Operation<GetObjectRequest<Configuration>, Optional<Configuration>>,
        private val removeObjectOperation: Operation<GetObjectRequest<*>, Unit>,
        private val removeNotificationsTopicOperation: Operation<Configuration, Unit>
) : Operation<Unit, Unit> {
    override fun invoke(input: Unit): Observable<Unit> {
        return getConfigurationOperation(
                GetObjectRequest(Configuration::class)
        ).flatMap { configuration ->
            configuration.value?.let {
                // The topic removal needs the configuration, so the read comes before the
                // Configuration object is removed; with no configuration, a plain Unit keeps the
                // chain going.
                removeNotificationsTopicOperation(it)
            } ?: Observable.just(Unit)
        }.flatMap {
            // An error in any earlier step skips both removals.
            removeObjectOperation(
                    GetObjectRequest(LoginData::class)
            )
        }.flatMap {
            removeObjectOperation(
                    GetObjectRequest(Configuration::class)
            )
        }
    }
}
