/*
 * Posts the given email to the password reset endpoint and completes with Unit, discarding the
 * string response through the empty map lambda; errors pass through with no mapping.
 */
package com.norbevia.app.data.operation.user.auth

import com.norbevia.app.data.api.dto.request.ResetPasswordRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.ResetPasswordRequest
import io.reactivex.Observable

class ResetPassword(private val client: HttpClient) : Operation<ResetPasswordRequest, Unit> {
    override fun invoke(input: ResetPasswordRequest): Observable<Unit> {
        return client.postObject(
                "/api/users/password/reset",
                ResetPasswordRequestDTO(input.email)
        ).asString().map {}
    }
}
