/*
 * Sends the Cronometer connection request object itself as the PUT body to the logged-in user's
 * cronometer_code endpoint and returns Unit, ignoring the reply text.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.ConnectCronometerRequest

class ConnectCronometer(
    private val client: HttpClient
) : Operation<ConnectCronometerRequest, Unit> {

    override operator fun invoke(input: ConnectCronometerRequest) =
        client.putObject("/api/users/current-logged/cronometer_code", input)
            .asString()
            .map { }
}
