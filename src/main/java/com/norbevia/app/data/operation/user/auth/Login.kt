/*
 * Exchanges an email and password for tokens with a password-grant form post to /oauth/token. It
 * converts the parsed LoginDataDTO through LoginDataMapper, saves the result with the injected
 * save operation and completes with Unit. Before conversion, errors pass through mapError, which
 * gets the BAD_CREDENTIALS and WRONG_APPLICATION_TYPE codes paired with LoginView errors.
 */
package com.norbevia.app.data.operation.user.auth

import com.norbevia.app.data.api.dto.response.LoginDataDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.LoginDataMapper
import com.norbevia.app.data.util.extension.mapError
import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.data.util.structure.request.SaveObjectRequest
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.presentation.account.LoginView
import com.norbevia.app.domain.structure.request.LoginRequest
import io.reactivex.Observable

class Login(private val client: HttpClient, private val saveObjectOperation: Operation<SaveObjectRequest<LoginData>, Unit>) : Operation<LoginRequest, Unit> {
    override fun invoke(input: LoginRequest): Observable<Unit> {
        // mapError sits right after parsing, so request and parse failures reach it, while the
        // save step runs only once conversion succeeds.
        return client.postForm(
                "/oauth/token",
                mapOf(
                        "username" to input.email,
                        "password" to input.password,
                        "grant_type" to "password"
                )
        ).asObject(LoginDataDTO::class)
                .mapError(
                        "BAD_CREDENTIALS" to LoginView.InvalidCredentialsError(),
                        "WRONG_APPLICATION_TYPE" to LoginView.InvalidAccountTypeError()
                ).map(LoginDataMapper())
                .flatMap {
                    // A save error fails the whole login, so a success emission means the tokens
                    // were stored.
                    saveObjectOperation(SaveObjectRequest(it))
                }
                .map {}
    }
}
