// Stand-in for com.vinted:actioncable-client-kotlin (not served): the members the app calls, over OkHttp's WebSocket.
package com.vinted.actioncable.client.kotlin

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.net.URI
import java.util.TreeMap
import java.util.concurrent.TimeUnit

object ActionCable {
    fun createConsumer(uri: URI, options: Consumer.Options = Consumer.Options()) = Consumer(uri, options)
}

class Channel(val channel: String, val params: Map<String, Any?> = emptyMap()) {
    /** The subscription key: the params and the channel name as JSON, sorted by key. */
    internal val identifier: String get() = Gson().toJson(TreeMap(params + ("channel" to channel)))
}

class Subscription internal constructor(private val consumer: Consumer, internal val channel: Channel) {
    internal var onReceived: ((Any?) -> Unit)? = null

    fun setOnReceived(handler: (Any?) -> Unit) {
        onReceived = handler
    }

    internal fun subscribe() = consumer.send(mapOf("command" to "subscribe", "identifier" to channel.identifier))
}

class Subscriptions internal constructor(private val consumer: Consumer) {
    internal val all = mutableListOf<Subscription>()

    fun create(channel: Channel): Subscription = Subscription(consumer, channel).also {
        synchronized(all) { all += it }
        if (consumer.welcomed) it.subscribe()
    }
}

class Connection {
    class Options {
        var headers: Map<String, String>? = null
        var reconnection = false
    }
}

class Consumer internal constructor(private val uri: URI, private val options: Options) {
    class Options {
        var connection = Connection.Options()
    }

    val subscriptions = Subscriptions(this)
    @Volatile internal var welcomed = false
    private var socket: WebSocket? = null
    private var closed = false
    private val gson = Gson()
    private val client by lazy { OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build() }

    fun connect() {
        closed = false
        val request = Request.Builder().url(uri.toString())
        options.connection.headers?.forEach { (name, value) -> request.header(name, value) }
        socket = client.newWebSocket(request.build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                @Suppress("UNCHECKED_CAST") val data = gson.fromJson(text, Map::class.java) as Map<String, Any?>
                if (data["type"] == "welcome") {
                    welcomed = true
                    synchronized(subscriptions.all) { subscriptions.all.toList() }.forEach { it.subscribe() }
                } else if (data["type"] == null && data.containsKey("message")) {
                    synchronized(subscriptions.all) { subscriptions.all.filter { it.channel.identifier == data["identifier"] } }
                            .forEach { it.onReceived?.invoke(data["message"]) }
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = lost()

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = lost()
        })
    }

    fun disconnect() {
        closed = true
        socket?.close(1000, null)
    }

    internal fun send(command: Map<String, String>) {
        socket?.send(gson.toJson(command))
    }

    // Reopens after three seconds when asked to reconnect, as the library's connection monitor does.
    private fun lost() {
        welcomed = false
        if (options.connection.reconnection && !closed) Thread { Thread.sleep(3000); if (!closed) connect() }.start()
    }
}
