/*
 * Adds a Bearer access token to each outgoing Fuel request. It loads the stored login data and,
 * when that data reports itself expired, refreshes it first, blocking on both streams. All of this
 * runs inside a synchronized block on a lock held in the companion object and shared by every
 * instance, so concurrent requests go through loading and refreshing one at a time. If no login
 * data is stored or the refresh yields nothing, the request is aborted with an account-expired
 * error.
 */
package com.norbevia.app.data.api.interceptor

import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.presentation.account.LoginView
import com.norbevia.app.domain.structure.model.Optional
import com.github.kittinunf.fuel.core.Request
import java.util.concurrent.locks.ReentrantLock

class AuthorizationTokenInterceptor(
    private val getObjectOperation: Operation<GetObjectRequest<LoginData>, Optional<LoginData>>,
    private val refreshLoginOperation: Operation<LoginData, LoginData>
) : Function1<Function1<Request, Request>, Function1<Request, Request>> {

    companion object {
        val lock = ReentrantLock()
    }

    override fun invoke(transformer: Function1<Request, Request>): Function1<Request, Request> = { transformer(modify(it)) }

    private fun modify(request: Request): Request = synchronized(lock) {
        val loginData = getLoginData()

        // Missing or unrefreshable login data means the account has expired
        val data = refreshIfNeeded(loginData ?: throw LoginView.AccountExpiredError())
            ?: throw LoginView.AccountExpiredError()

        request.appendHeader("Authorization", "Bearer ${data.accessToken}")
    }

    private fun getLoginData(): LoginData? =
        getObjectOperation.invoke(GetObjectRequest(LoginData::class)).blockingFirst().value

    private fun refreshIfNeeded(data: LoginData): LoginData? =
        if (!data.isExpired) data else {
            // A failed refresh is turned into an empty value instead of an error, so modify
            // receives null and throws the account-expired error.
            refreshLoginOperation
                .invoke(data)
                .map { value -> Optional(value) }
                .onErrorReturn { Optional.empty() }
                .blockingFirst()
                .value
        }

}
