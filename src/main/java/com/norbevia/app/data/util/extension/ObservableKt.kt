package com.norbevia.app.data.util.extension

import com.norbevia.app.data.api.http.HttpResponse
import io.reactivex.Observable

/**
 * Replaces server errors with the app errors mapped to their error code
 */
fun <T : Any> Observable<T>.mapError(vararg pairs: Pair<String, Throwable>): Observable<T> {
    // A server error whose code matches a pair is replaced by the mapped app error. Every other
    // error passes through unchanged.
    return onErrorResumeNext { ex: Throwable ->
        if (ex is HttpResponse.ServerError) {
            // If codes are duplicated, toMap keeps the last pair.
            pairs.toMap()[ex.code]?.let {
                return@onErrorResumeNext Observable.error<T>(it)
            }
        }
        Observable.error<T>(ex)
    }
}
