/*
 * Sends edited profile fields to the server and returns the profile it replies with. A mapper
 * converts the domain request into the body, which is passed to putObject on the same path that
 * GetProfile reads. The reply is parsed and mapped like the other profile operations.
 */
package com.norbevia.app.data.operation.user.profile

import com.norbevia.app.data.api.dto.model.UserProfileDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.UpdateProfileRequestMapper
import com.norbevia.app.data.api.mapper.UserProfileMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.request.UpdateProfileRequest

import io.reactivex.Observable

class UpdateProfile(
    private val client: HttpClient
) : Operation<UpdateProfileRequest, UserProfile> {

    override fun invoke(input: UpdateProfileRequest): Observable<UserProfile> {
        return client.putObject(
            url = updateProfilePath,
            body = input.map(UpdateProfileRequestMapper())
        ).asObject(UserProfileDTO::class)
            .map(UserProfileMapper())
    }

    private companion object {
        const val updateProfilePath = "/api/users/current-logged/profile"
    }
}
