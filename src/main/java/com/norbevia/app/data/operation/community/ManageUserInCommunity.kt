/*
 * Adds a user to a community or removes them, depending on joinCommunity, by POSTing an empty body
 * to the URL from getUrl; the response text is discarded and Unit is emitted.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.ManageUserInCommunityRequest
import io.reactivex.Observable

class ManageUserInCommunity(private val client: HttpClient) : Operation<ManageUserInCommunityRequest, Unit> {

    override fun invoke(input: ManageUserInCommunityRequest): Observable<Unit> =
        client
            .postObject(getUrl(input), "")
            .asString()
            .map { }

    /**
     * Both endpoints share the same query string. For example, userId 5, communityId 9 and
     * joinCommunity false give delete_community_user?user_id=5&community_id=9.
     */
    fun getUrl(input: ManageUserInCommunityRequest): String {
        val paramString = "?user_id=${input.userId}&community_id=${input.communityId}"
        return if (input.joinCommunity) {
            "/api/community/current-logged/create_community_user$paramString"
        } else {
            "/api/community/current-logged/delete_community_user$paramString"
        }
    }
}
