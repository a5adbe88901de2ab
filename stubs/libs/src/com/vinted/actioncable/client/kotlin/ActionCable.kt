// Stand-in for actioncable-client-kotlin (com.vinted:actioncable-client-kotlin): Action Cable over OkHttp's WebSocket.
package com.vinted.actioncable.client.kotlin

import com.google.gson.Gson
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.net.URI
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.schedule

object ActionCable {
    fun createConsumer(uri: URI, options: Consumer.Options) = Consumer(uri, options)
}

class Channel(val channel: String, val params: Map<String, Any?>) {
    internal val identifier: String = gson.toJson(linkedMapOf<String, Any?>("channel" to channel) + params)
}

/**
 * Has no perform method or connected, rejected and disconnected callbacks here, unlike the
 * library's Subscription, so nothing can be sent to the channel.
 */
class Subscription internal constructor(internal val identifier: String) {
    @Volatile
    internal var handler: ((Any?) -> Unit)? = null

    /** Called on the socket's thread with the decoded "message" (Gson: Map, List, String, Double, Boolean or null). */
    fun setOnReceived(handler: (Any?) -> Unit) {
        this.handler = handler
    }
}

class Subscriptions internal constructor(private val consumer: Consumer) {
    internal val all = CopyOnWriteArrayList<Subscription>()

    fun create(channel: Channel) = Subscription(channel.identifier).also {
        all += it
        consumer.subscribe(it)
    }

    /** The server is told only when no other subscription of the app holds the same channel. */
    fun remove(subscription: Subscription) {
        all -= subscription
        if (all.none { it.identifier == subscription.identifier }) consumer.unsubscribe(subscription)
    }
}

/**
 * Has no disconnect here, unlike the library's Consumer, so a connection ends only by a server
 * disconnect, a close or a failure.
 */
class Consumer internal constructor(private val uri: URI, private val options: Options) {
    class Options {
        class Connection {
            var headers: Map<String, String> = emptyMap()
            var reconnection = false
        }

        val connection = Connection()
    }

    val subscriptions = Subscriptions(this)
    private var socket: WebSocket? = null
    private var welcomed = false
    private val reconnectTimer by lazy { Timer("actioncable-reconnect", true) }

    @Synchronized
    fun connect() {
        if (socket != null) return
        val request = Request.Builder().url(uri.toString()).headers(Headers.of(options.connection.headers)).build()
        socket = client.newWebSocket(request, Listener())
    }

    @Synchronized
    internal fun subscribe(subscription: Subscription) {
        if (welcomed) socket?.send(gson.toJson(mapOf("command" to "subscribe", "identifier" to subscription.identifier)))
    }

    @Synchronized
    internal fun unsubscribe(subscription: Subscription) {
        if (welcomed) socket?.send(gson.toJson(mapOf("command" to "unsubscribe", "identifier" to subscription.identifier)))
    }

    @Synchronized
    private fun dropped(webSocket: WebSocket, reconnect: Boolean = true) {
        if (socket !== webSocket) return
        socket = null
        welcomed = false
        // Retries at a fixed delay without limit here, while the library's reconnection options
        // also bound the number of attempts.
        if (reconnect && options.connection.reconnection) reconnectTimer.schedule(RECONNECT_DELAY_MS) { connect() }
    }

    private inner class Listener : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = gson.fromJson(text, Map::class.java) ?: return
            when (message["type"]) {
                "welcome" -> synchronized(this@Consumer) {
                    welcomed = true
                    subscriptions.all.forEach(::subscribe)
                }
                "disconnect" -> {
                    dropped(webSocket, message["reconnect"] != false)
                    webSocket.close(1000, null)
                }
                null -> subscriptions.all.filter { it.identifier == message["identifier"] }.forEach { it.handler?.invoke(message["message"]) }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            dropped(webSocket)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = dropped(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = dropped(webSocket)
    }

    private companion object {
        const val RECONNECT_DELAY_MS = 3000L
        val client by lazy { OkHttpClient() }
    }
}

private val gson = Gson()
