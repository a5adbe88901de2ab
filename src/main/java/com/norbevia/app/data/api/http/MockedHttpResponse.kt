/*
 * Plays back a stored body or error as RxJava Observables after waiting delayMillis. asBytes emits
 * the stored error if there is one, and otherwise the bytes. asString decodes the bytes and raises
 * ServerError when the text parses as an ErrorResponseDTO. asObject decodes that string with Gson
 * and logs the result.
 */
package com.norbevia.app.data.api.http

import com.norbevia.app.data.api.dto.response.ErrorResponseDTO
import com.norbevia.app.domain.architecture.misc.Logger
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

class MockedHttpResponse(
    private val response: ByteArray? = null,
    private val error: Throwable? = null,
    private val gson: Gson,
    private val logger: Logger
) : HttpResponse {

    //
    // attributes
    //

    companion object {

        /**
         * Shared by every instance, so changing it alters the delay of all later subscriptions.
         */
        var delayMillis = 1000

    }

    //
    // interface
    //

    override fun asBytes(): Observable<ByteArray> {
        error?.let {
            return delayedError(it)
        }
        logger.debug(this::class, "=> ByteArray(size = ${response?.size})")
        return delayedJust(response)
    }

    override fun asString(): Observable<String> {
        // The error check runs inside map, so a ServerError reaches subscribers as onError after
        // the delay.
        return asBytes().map {
            val string = String(it)
            logger.debug(this::class, "=> $string")
            try {
                val errorResponse = gson.fromJson(string, ErrorResponseDTO::class.java)
                throw HttpResponse.ServerError(errorResponse.error ?: errorResponse.errorCode)
            } catch (error: Throwable) {
                // Any exception other than ServerError, such as a parse failure, is discarded and
                // the raw string is emitted.
                if (error is HttpResponse.ServerError) throw error
                string
            }
        }
    }

    override fun <T : Any> asObject(clazz: KClass<T>): Observable<T> {
        return asString().map {
            gson.fromJson(it, clazz.java).apply {
                // Arrays are turned into a list before logging, because an array's toString shows
                // only its type and hash.
                if (this is Array<*>) {
                    logger.debug(this@MockedHttpResponse::class, "=> ${this.toList()}")
                } else {
                    logger.debug(this@MockedHttpResponse::class, "=> $this")
                }
            }
        }
    }

    //
    // private
    //

    private fun delayedJust(just: ByteArray?): Observable<ByteArray> {
        // This delay overload runs on the computation scheduler, so items arrive off the
        // subscribing thread.
        return Observable.just<ByteArray>(just).delay(delayMillis.toLong(), TimeUnit.MILLISECONDS)
    }

    private fun <T> delayedError(error: Throwable): Observable<T> {
        logger.debug(this::class, "=> $error")
        // Passing true delays the error as well; without it, delay forwards errors at once.
        return Observable.error<T>(error).delay(delayMillis.toLong(), TimeUnit.MILLISECONDS, Schedulers.computation(), true)
    }

}
