/*
 * Registers auth and main RemoteHttpClient singletons as HttpClient, each built from a dependency
 * under its own qualifier plus an unqualified one.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.http.RemoteHttpClient
import org.koin.dsl.module.module

val apiDataModule = module {

    single(HttpClients.AUTH) { RemoteHttpClient(get(HttpClients.AUTH), get()) as HttpClient }

    single(HttpClients.MAIN) { RemoteHttpClient(get(HttpClients.MAIN), get()) as HttpClient }
}
