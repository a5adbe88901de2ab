/*
 * Fetches the logged-in user's profile by calling the client's get on a fixed path. The body is
 * parsed as a profile DTO and mapped to the domain model by UserProfileMapper.
 */
package com.norbevia.app.data.operation.user.profile

import com.norbevia.app.data.api.dto.model.UserProfileDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.UserProfileMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.UserProfile

import io.reactivex.Observable

class GetProfile(
    private val client: HttpClient
) : Operation<Unit, UserProfile> {

    override fun invoke(input: Unit): Observable<UserProfile> {
        return client.get(getProfilePath)
            .asObject(UserProfileDTO::class)
            .map(UserProfileMapper())
    }

    private companion object {
        /**
         * Same string as UpdateProfile's path, so reads and updates address one resource.
         */
        const val getProfilePath: String = "/api/users/current-logged/profile"
    }
}
