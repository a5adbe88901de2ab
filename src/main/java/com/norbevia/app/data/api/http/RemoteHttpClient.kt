/*
 * Sends real requests through a Fuel FuelManager and wraps each request, still unexecuted, in a
 * RemoteHttpResponse that runs it when subscribed. Object bodies are serialized with Gson as a
 * JSON body. Form maps become Fuel parameters. The multipart call uploads a single file.
 */
package com.norbevia.app.data.api.http

import com.github.kittinunf.fuel.core.BlobDataPart
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.google.gson.Gson
import java.io.File
import java.util.UUID

class RemoteHttpClient(private val fuel: FuelManager, private val gson: Gson) : HttpClient {

    //
    // interface
    //

    override fun get(url: String): HttpResponse {
        return RemoteHttpResponse(
            fuel.request(Method.GET, url), gson
        )
    }

    override fun delete(url: String): HttpResponse {
        return RemoteHttpResponse(
            fuel.request(Method.DELETE, url), gson
        )
    }

    override fun put(url: String): HttpResponse {
        return RemoteHttpResponse(
            fuel.request(Method.PUT, url), gson
        )
    }

    override fun postForm(url: String, body: Map<String, Any>): HttpResponse {
        // The map entries are handed to Fuel as parameter pairs.
        return RemoteHttpResponse(
            fuel.request(Method.POST, url, body.toList()), gson
        )
    }

    override fun multiPartFormData(url: String, body: Map<String, Any>): HttpResponse {
        // Only the path entry of the map is used, and its value is converted with toString.
        val file = body["path"].let { File(it.toString()) }
        return RemoteHttpResponse(
            fuel.upload(url, Method.POST)
                .add(
                    BlobDataPart(
                        file.inputStream(),
                        name = "file",
                        filename = "${UUID.randomUUID()}.${file.extension}",
                        contentLength = file.length()
                    )
                ),
            gson
        )
    }

    override fun <T : Any> postObject(url: String, body: T): HttpResponse {
        return RemoteHttpResponse(
            fuel.request(Method.POST, url).jsonBody(gson.toJson(body)), gson
        )
    }

    override fun <T : Any> putObject(url: String, body: T): HttpResponse {
        return RemoteHttpResponse(
            fuel.request(Method.PUT, url).jsonBody(gson.toJson(body)), gson
        )
    }
}
