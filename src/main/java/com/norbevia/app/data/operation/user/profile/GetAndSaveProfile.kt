/*
 * Fetches the profile with one injected operation, then stores it with another, and emits the
 * fetched profile.
 */
package com.norbevia.app.data.operation.user.profile

import com.norbevia.app.data.util.structure.request.SaveObjectRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.UserProfile

import io.reactivex.Observable

class GetAndSaveProfile(
    private val getProfileOperation: Operation<Unit, UserProfile>,
    private val saveObjectOperation: Operation<SaveObjectRequest<UserProfile>, Unit>
) : Operation<Unit, UserProfile> {

    override fun invoke(input: Unit): Observable<UserProfile> {
        // flatMap runs the save for each fetched profile, and map swaps the save's Unit back for
        // that profile, so a profile is emitted only when the save emits.
        return getProfileOperation(Unit)
            .flatMap { profile: UserProfile ->
                saveObjectOperation(SaveObjectRequest(profile))
                    .map { profile }
            }
    }
}
