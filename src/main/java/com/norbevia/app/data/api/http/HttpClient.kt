/*
 * Declares the HTTP calls the data layer makes. Each call returns an HttpResponse that is read
 * later as bytes, as a string or as a decoded object.
 */
package com.norbevia.app.data.api.http

interface HttpClient {

    fun get(url: String): HttpResponse

    fun delete(url: String): HttpResponse

    fun put(url: String): HttpResponse

    fun postForm(url: String, body: Map<String, Any>): HttpResponse

    fun multiPartFormData(url: String, body: Map<String, Any>): HttpResponse

    fun <T : Any> postObject(url: String, body: T): HttpResponse
    fun <T : Any> putObject(url: String, body: T): HttpResponse

}
