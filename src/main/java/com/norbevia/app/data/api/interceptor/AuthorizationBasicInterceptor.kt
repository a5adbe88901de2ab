/*
 * Wraps a Fuel request transformer so that each request first gets an Authorization header of the
 * form "Basic <hash>" and only then reaches the wrapped transformer.
 */
package com.norbevia.app.data.api.interceptor

import com.github.kittinunf.fuel.core.Request

class AuthorizationBasicInterceptor(
    private val hash: String
) : Function1<Function1<Request, Request>, Function1<Request, Request>> {

    override fun invoke(transformer: Function1<Request, Request>): Function1<Request, Request> = { transformer(modify(it)) }

    private fun modify(request: Request): Request {
        return request.appendHeader("Authorization", "Basic $hash")
    }

}
