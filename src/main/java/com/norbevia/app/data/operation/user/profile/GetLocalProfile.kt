/*
 * Reads a stored UserProfile through an injected lookup and turns the Optional it returns into a
 * stream that carries only present profiles.
 */
package com.norbevia.app.data.operation.user.profile

import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.model.filterNotEmpty

import io.reactivex.Observable

class GetLocalProfile(
    private val getProfileOperation: Operation<GetObjectRequest<UserProfile>, Optional<UserProfile>>
) : Operation<Unit, UserProfile> {

    /**
     * it.value is passed through as is; an empty Optional emits nothing.
     */
    override fun invoke(input: Unit): Observable<UserProfile> {
        // The class token tells the lookup which stored type to read, so the lookup's own storage
        // key rules decide which record comes back.
        return getProfileOperation(
            GetObjectRequest(UserProfile::class)
        ).filterNotEmpty()
    }
}
