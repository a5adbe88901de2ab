/*
 * Asks the server to disconnect one app from the logged-in user with a PUT whose app name rides in
 * the query and whose body is empty, returning Unit.
 */
package com.norbevia.app.data.operation.app

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.DisconnectAppRequest

class DisconnectApp(
    private val client: HttpClient
) : Operation<DisconnectAppRequest, Unit> {

    override operator fun invoke(input: DisconnectAppRequest) =
        client.putObject("/api/users/current-logged/disconnect_app?app=${input.app}", "")
            .asString()
            .map { }
}
