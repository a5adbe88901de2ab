/*
 * Removes a stored object by writing null under the simple name of the requested class.
 */
package com.norbevia.app.data.operation.local

import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.data.util.structure.request.SaveStringRequest
import com.norbevia.app.domain.architecture.mvp.Operation

import io.reactivex.Observable

class LocalRemoveObject<T : Any>(
    private val saveStringOperation: Operation<SaveStringRequest, Unit>
) : Operation<GetObjectRequest<T>, Unit> {

    override fun invoke(input: GetObjectRequest<T>): Observable<Unit> =
        saveStringOperation(SaveStringRequest(input.kClass.java.simpleName, null))
}
