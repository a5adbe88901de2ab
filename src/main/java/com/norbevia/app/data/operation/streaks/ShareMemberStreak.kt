/*
 * Asks the server to share a user's streak with an empty POST body, reads the reply as a
 * MemberStreakImage and hands back its result field as a URL.
 */
package com.norbevia.app.data.operation.streaks

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.MemberStreakImage
import com.norbevia.app.domain.structure.request.ShareMemberStreakRequest

import io.reactivex.Observable

import java.net.URL

class ShareMemberStreak(private val client: HttpClient) : Operation<ShareMemberStreakRequest, URL> {

    override fun invoke(input: ShareMemberStreakRequest): Observable<URL> {
        return client
                .postObject("/api/users/current-logged/share_member_streak?user_id=${input.userID}", "")
                .asObject(MemberStreakImage::class)
                .map { URL(it.result) }
    }
}
