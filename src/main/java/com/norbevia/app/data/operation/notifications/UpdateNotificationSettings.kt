/*
 * Sends the user's notification settings with a PUT to the fixed profile endpoint of the logged-in
 * user, with no client or coach branch.
 */
package com.norbevia.app.data.operation.notifications

import com.norbevia.app.data.api.dto.model.UserProfileDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.UpdateNotificationSettingsRequestMapper
import com.norbevia.app.data.api.mapper.UserProfileMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.request.UpdateNotificationsRequest

import io.reactivex.Observable

/**
 * The request is turned into the body by UpdateNotificationSettingsRequestMapper, and the reply is
 * parsed as a UserProfileDTO and mapped to the updated profile.
 */
class UpdateNotificationSettings(private val client: HttpClient)
    : Operation<UpdateNotificationsRequest, UserProfile> {

    //region Operation

    override fun invoke(input: UpdateNotificationsRequest): Observable<UserProfile> = client
            .putObject(
                    url = "/api/users/current-logged/profile",
                    body = input.map(UpdateNotificationSettingsRequestMapper()))
            .asObject(UserProfileDTO::class)
            .map(UserProfileMapper())

    //endregion
}
