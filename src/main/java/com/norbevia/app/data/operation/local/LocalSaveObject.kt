/*
 * Stores an object as a Gson JSON string, keyed by the simple name of its class.
 */
package com.norbevia.app.data.operation.local

import com.norbevia.app.data.util.structure.request.SaveObjectRequest
import com.norbevia.app.data.util.structure.request.SaveStringRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.google.gson.Gson

import io.reactivex.Observable

class LocalSaveObject<T : Any>(
    private val gson: Gson,
    private val saveStringOperation: Operation<SaveStringRequest, Unit>
) : Operation<SaveObjectRequest<T>, Unit> {

    override fun invoke(input: SaveObjectRequest<T>): Observable<Unit> =
        saveStringOperation(
            SaveStringRequest(
                input.value::class.java.simpleName,
                gson.toJson(input.value)
            )
        )
}
