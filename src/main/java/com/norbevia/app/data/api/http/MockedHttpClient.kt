/*
 * Serves canned responses from classpath resources instead of making network calls. Calls without
 * a body load a fixed file under the url path, such as get-response.json. Calls with a body
 * serialize it with Gson and scan numbered request files for one with the same JSON, then load the
 * paired response file. Every outcome, found or not, becomes a MockedHttpResponse, and a missing
 * resource becomes an IOException error.
 */
package com.norbevia.app.data.api.http

import com.norbevia.app.domain.architecture.misc.Logger
import com.google.gson.Gson
import java.io.IOException

class MockedHttpClient(private val gson: Gson, private val logger: Logger) : HttpClient {

    //
    // attributes
    //

    private val whitespaceRegex by lazy { """\s+""".toRegex() }

    //
    // interface
    //

    override fun get(url: String): HttpResponse {
        logger.debug(this::class, "GET $url")
        return response("$url/get-response.json")
    }

    override fun delete(url: String): HttpResponse {
        logger.debug(this::class, "DELETE $url")
        return response("$url/delete-response.json")
    }

    override fun put(url: String): HttpResponse {
        logger.debug(this::class, "PUT $url")
        return response("$url/put-response.json")
    }

    override fun postForm(url: String, body: Map<String, Any>): HttpResponse {
        // Form posts take the JSON matching path with method post, so the form map is compared as
        // its Gson JSON.
        return postObject(url, body)
    }

    override fun multiPartFormData(url: String, body: Map<String, Any>): HttpResponse {
        return sendObject("post", url, body)
    }

    override fun <T : Any> postObject(url: String, body: T): HttpResponse {
        return sendObject("post", url, body)
    }

    override fun <T : Any> putObject(url: String, body: T): HttpResponse {
        return sendObject("put", url, body)
    }

    //
    // private
    //

    // Matches the whitespace-stripped body against numbered request resources and serves the paired response
    private fun <T> sendObject(method: String, url: String, body: T): HttpResponse {
        // Whitespace is stripped from both sides so that formatting in the resource files does not
        // affect matching.
        val json = gson.toJson(body).replace(whitespaceRegex, "")
        logger.debug(this::class, "${method.toUpperCase()} $url: $json")
        var index = 0
        while (true) {
            // The pre-increment makes the first file tried post-1-request.json, then post-2 and so
            // on. The loop stops at the first missing number, so the numbering must have no gaps.
            val requestFile = "$url/$method-${++index}-request.json"
            val requestStream = javaClass.getResourceAsStream(requestFile) ?: break
            val requestJson = requestStream.reader().readText().replace(whitespaceRegex, "")
            if (requestJson == json) {
                return response("$url/$method-$index-response.json")
            }
        }
        // When no request file matches, the caller gets an IOException through the response's
        // Observables rather than a thrown exception.
        return createResponse(error = IOException())
    }

    private fun response(path: String): HttpResponse {
        return try {
            // Query characters are mapped to underscores, so items?a=1&b=2 is looked up as
            // items_a=1_b=2. Request-file paths in sendObject are not mapped this way.
            javaClass.getResourceAsStream(
                path.replace('?', '_').replace('&', '_')
            )?.let {
                createResponse(it.readBytes())
            } ?: run {
                createResponse(error = IOException())
            }
        } catch (error: Throwable) {
            // Read failures are delivered as the response's error instead of being thrown to the
            // caller.
            createResponse(error = error)
        }
    }

    private fun createResponse(response: ByteArray? = null, error: Throwable? = null) = MockedHttpResponse(
        response, error, gson, logger
    )

}
