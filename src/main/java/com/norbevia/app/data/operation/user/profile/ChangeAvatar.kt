/*
 * Uploads a new avatar for the logged-in user and returns the updated profile. The request's
 * base64 text is wrapped in a request DTO and sent through the client's putObject to a fixed path.
 * The reply is parsed as a profile DTO and mapped to the domain model.
 */
package com.norbevia.app.data.operation.user.profile

import com.norbevia.app.data.api.dto.model.UserProfileDTO
import com.norbevia.app.data.api.dto.request.ChangeAvatarRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.UserProfileMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.request.ChangeAvatarRequest

import io.reactivex.Observable

class ChangeAvatar(
    private val client: HttpClient
) : Operation<ChangeAvatarRequest, UserProfile> {

    override fun invoke(input: ChangeAvatarRequest): Observable<UserProfile> {
        // The avatar field carries the request's base64 string unchanged.
        val json = ChangeAvatarRequestDTO(avatar = input.base64)

        return client.putObject(changeAvatarPath, json)
            .asObject(UserProfileDTO::class)
            .map(UserProfileMapper())
    }

    private companion object {
        const val changeAvatarPath = "/api/users/current-logged/avatar"
    }
}
