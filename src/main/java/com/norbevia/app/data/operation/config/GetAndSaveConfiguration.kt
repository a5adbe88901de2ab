/*
 * Fetches the current organization's configuration over HTTP, converts it into a Configuration for
 * the given user profile, stores it through the injected save operation and only then emits it.
 */
package com.norbevia.app.data.operation.config

import com.norbevia.app.data.api.dto.model.UserConfigurationDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.ConfigurationMapper
import com.norbevia.app.data.util.structure.request.SaveObjectRequest
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.UserProfile

import io.reactivex.Observable

class GetAndSaveConfiguration(
    private val client: HttpClient,
    private val saveObjectOperation: Operation<SaveObjectRequest<Configuration>, Unit>
) : Operation<UserProfile, Configuration> {

    override fun invoke(input: UserProfile): Observable<Configuration> =
        client.get("/api/organizations/current-logged")
            .asObject(UserConfigurationDTO::class)
            .map(ConfigurationMapper(input.id))
            .flatMap { configuration ->
                saveObjectOperation(SaveObjectRequest(configuration))
                    .map {
                        configuration
                    }
            }
}
