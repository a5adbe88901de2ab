/*
 * Reads the stored configuration and emits only its branding.
 */
package com.norbevia.app.data.operation.config

import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.Optional

import io.reactivex.Observable

class GetBranding(
    private val getObjectOperation: Operation<GetObjectRequest<Configuration>, Optional<Configuration>>
) : Operation<Unit, Configuration.Branding> {

    override fun invoke(input: Unit): Observable<Configuration.Branding> =
        getObjectOperation(GetObjectRequest(Configuration::class))
            .map {
                // An empty Optional and a configuration with null branding both fall back to
                // LOGIN, so a branding value is emitted even before anything has been stored.
                it.value?.branding ?: Configuration.Branding.LOGIN
            }
}
