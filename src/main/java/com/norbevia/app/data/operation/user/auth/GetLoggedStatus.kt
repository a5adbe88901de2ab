/*
 * Reports whether both stored login data and stored configuration are present, combining the two
 * object reads into one Boolean stream that falls back to false on error.
 */
package com.norbevia.app.data.operation.user.auth

import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.Optional
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class GetLoggedStatus(
        private val getLoginDataObjectOperation: Operation<GetObjectRequest<LoginData>, Optional<LoginData>>,
        private val getConfigurationObjectOperation: Operation<GetObjectRequest<Configuration>, Optional<Configuration>>
) : Operation<Unit, Boolean> {
    override fun invoke(input: Unit): Observable<Boolean> {
        // combineLatest emits nothing until each read has emitted once, then re-evaluates on every
        // later emission from either; an empty Optional on either side gives false.
        return Observable.combineLatest(
                getLoginDataObjectOperation(GetObjectRequest(LoginData::class)),
                getConfigurationObjectOperation(GetObjectRequest(Configuration::class)),

                BiFunction { loginData, configuration ->
                    loginData.value != null && configuration.value != null
                }
        ).onErrorReturn {
            // Any error from either read becomes a single false and ends the stream.
            false
        }
    }
}
