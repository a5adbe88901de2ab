/*
 * Reads an HTTP reply as RxJava Observables of bytes, text or a decoded object.
 */
package com.norbevia.app.data.api.http

import io.reactivex.Observable
import kotlin.reflect.KClass

interface HttpResponse {

    /**
     * Both response classes throw this with the error text parsed from a server error body.
     */
    class ServerError(val code: String) : RuntimeException()

    fun asBytes(): Observable<ByteArray>

    fun asString(): Observable<String>

    fun <T : Any> asObject(clazz: KClass<T>): Observable<T>

}

inline fun <reified T : Any> HttpResponse.asObject(): Observable<T> = asObject(T::class)
