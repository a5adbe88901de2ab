/*
 * Fetches the logged-in user's mention notifications with one GET request, reads the response as a
 * NotificationMentionDTO and converts it through NotificationMentionMapper into a
 * NotificationMentionList; the Unit input is ignored.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.http.asObject
import com.norbevia.app.data.api.mapper.NotificationMentionMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.NotificationMentionList
import io.reactivex.Observable

class GetMentionsAndReactions(private val client: HttpClient) : Operation<Unit, NotificationMentionList> {

    override fun invoke(input: Unit): Observable<NotificationMentionList> =
        client
            .get("api/notifications/current-logged/get_user_mentions")
            .asObject<NotificationMentionDTO>()
            .map(NotificationMentionMapper())
}
