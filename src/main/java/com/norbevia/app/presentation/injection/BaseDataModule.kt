/*
 * Declares the Koin singletons for Gson and two named Fuel clients. Both clients start from
 * backend, which points at the server url and adds the app's headers. The auth client then adds
 * Basic authorization, and the main client a token interceptor built from the stored login data
 * and the refresh login operation.
 */
package com.norbevia.app.presentation.injection

import android.content.Context
import android.os.Build
import android.util.Base64
import com.github.kittinunf.fuel.core.FuelManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norbevia.app.R
import com.norbevia.app.data.api.interceptor.AuthorizationBasicInterceptor
import com.norbevia.app.data.api.interceptor.AuthorizationTokenInterceptor
import com.norbevia.app.data.api.interceptor.HeadersInterceptor
import com.norbevia.app.data.operation.local.LocalGetObject
import com.norbevia.app.data.operation.user.auth.RefreshLogin
import com.norbevia.app.data.util.serializer.TimeZoneSerializer
import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.util.extension.serverUrl
import org.koin.dsl.module.module
import java.util.TimeZone

/**
 * What the other modules take and none of them builds: Gson, and the Fuel clients of the backend, "auth" with
 * the app's OAuth client credentials and "main" with the user's token.
 */
val baseDataModule = module {
    // TimeZone and its subclasses go through TimeZoneSerializer.
    single<Gson> { GsonBuilder().registerTypeHierarchyAdapter(TimeZone::class.java, TimeZoneSerializer()).create() }
    single(HttpClients.AUTH) {
        val context: Context = get()
        val credentials = context.getString(R.string.oauth_client_id) + ":" + context.getString(R.string.oauth_client_secret)
        // The id and secret, joined by a colon, are Base64-encoded without line breaks, as HTTP
        // Basic authorization expects.
        backend(context).apply { addRequestInterceptor(AuthorizationBasicInterceptor(Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP))) }
    }
    single(HttpClients.MAIN) {
        backend(get()).apply { addRequestInterceptor(AuthorizationTokenInterceptor(get<LocalGetObject<LoginData>>(), get<RefreshLogin>())) }
    }
}

private fun backend(context: Context) = FuelManager().apply {
    // This app's package info supplies the version name and code sent in the headers; the
    // interceptor also gets whether the app is client, the app name, the API version and the
    // Android release.
    val version = context.packageManager.getPackageInfo(context.packageName, 0)
    basePath = context.serverUrl
    addRequestInterceptor(HeadersInterceptor(
        NorbeViaApplication.instance.isClient, context.getString(R.string.app_name), version.versionName,
        version.versionCode.toString(), context.getString(R.string.api_version), Build.VERSION.RELEASE
    ))
}
