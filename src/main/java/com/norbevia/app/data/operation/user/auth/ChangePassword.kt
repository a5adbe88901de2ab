/*
 * Sends the new password to the current-logged user's password change endpoint and completes with
 * Unit, passing mapError the SAME_PASSWORD code paired with ChangePasswordView.SamePasswordError.
 */
package com.norbevia.app.data.operation.user.auth

import com.norbevia.app.data.api.dto.request.ChangePasswordRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.util.extension.mapError
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.presentation.account.ChangePasswordView
import com.norbevia.app.domain.structure.request.ChangePasswordRequest
import io.reactivex.Observable

class ChangePassword(private val client: HttpClient) : Operation<ChangePasswordRequest, Unit> {
    override fun invoke(input: ChangePasswordRequest): Observable<Unit> {
        // Only newPassword goes into the DTO, and the empty map lambda drops the string body, so
        // callers see only success or an error.
        return client.putObject(
                "/api/users/current-logged/password/change",
                ChangePasswordRequestDTO(input.newPassword)
        ).asString().map {}
                .mapError(
                        "SAME_PASSWORD" to ChangePasswordView.SamePasswordError()
                )
    }
}
