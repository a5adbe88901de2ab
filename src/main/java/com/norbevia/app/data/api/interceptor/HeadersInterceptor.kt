/*
 * Wraps a Fuel request transformer so that each request first receives fixed headers naming the
 * app, its versions and build, and the device, before the wrapped transformer runs.
 */
package com.norbevia.app.data.api.interceptor

import com.github.kittinunf.fuel.core.Request

class HeadersInterceptor(
    private val appIsClient: Boolean,
    private val appName: String,
    private val appVersion: String,
    private val appBuild: String,
    private val apiVersion: String,
    private val deviceVersion: String
) : Function1<Function1<Request, Request>, Function1<Request, Request>> {

    override fun invoke(transformer: Function1<Request, Request>): Function1<Request, Request> = { transformer(modify(it)) }

    /**
     * The app type is Member-App when appIsClient is true and Coach-App otherwise; X-App-Version
     * carries apiVersion, while X-Mobile-App-Version carries appVersion.
     */
    private fun modify(request: Request): Request =
        request
            .appendHeader("X-App-Type", if (appIsClient) "Member-App" else "Coach-App")
            .appendHeader("X-App-Name", appName)
            .appendHeader("X-App-Version", apiVersion)
            .appendHeader("X-Mobile-App-Version", appVersion)
            .appendHeader("X-App-Build-Number", appBuild)
            .appendHeader("X-Device-Version", "Android $deviceVersion")
            .appendHeader("X-Device-Platform", "android")

}
