/*
 * Reads the stored configuration and emits it unwrapped from its Optional.
 */
package com.norbevia.app.data.operation.config

import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.Optional

import io.reactivex.Observable

class GetConfiguration(
    private val getObjectOperation: Operation<GetObjectRequest<Configuration>, Optional<Configuration>>
) : Operation<Unit, Configuration> {

    override fun invoke(input: Unit): Observable<Configuration> =
        getObjectOperation(GetObjectRequest(Configuration::class))
            .map { it.value!! }
}
