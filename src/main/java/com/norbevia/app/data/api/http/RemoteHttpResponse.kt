/*
 * Executes a stored Fuel request synchronously on subscription and turns its Result into an RxJava
 * Observable. Each subscription to asBytes or asString runs the request again. asObject decodes
 * the string result with Gson.
 */
package com.norbevia.app.data.api.http

import com.norbevia.app.data.api.dto.response.ErrorResponseDTO
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import io.reactivex.Observable
import kotlin.reflect.KClass

class RemoteHttpResponse(private val request: Request, private val gson: Gson) : HttpResponse {

    //
    // interface
    //

    override fun <T : Any> asObject(clazz: KClass<T>): Observable<T> {
        return asString().map {
            gson.fromJson(it, clazz.java)
        }
    }

    override fun asBytes(): Observable<ByteArray> {
        return wrap {
            request.response().third
        }
    }

    override fun asString(): Observable<String> {
        return wrap {
            request.responseString().third
        }
    }

    //
    // private
    //

    private fun <T : Any> wrap(getResult: () -> Result<T, FuelError>): Observable<T> {
        return Observable.create {
            val result = getResult()
            // If the subscriber disposed while the blocking call ran, nothing is emitted.
            if (it.isDisposed) return@create

            if (result is Result.Failure) {
                try {
                    // A failure body that parses as ErrorResponseDTO becomes a ServerError.
                    // Otherwise the original FuelError is emitted.
                    val error = gson.fromJson(String(result.error.errorData), ErrorResponseDTO::class.java)
                    it.onError(HttpResponse.ServerError(error.error ?: error.errorCode))
                } catch (error: Throwable) {
                    it.onError(result.error)
                }
            } else if (result is Result.Success) {
                it.onNext(result.value)
            }

            it.onComplete()
        }
    }

}
