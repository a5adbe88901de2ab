/*
 * Creates one shared ActionCable consumer that sends the given token in a header, reconnects on
 * its own and connects at once.
 */
package com.norbevia.app.domain.presentation.socket

import com.vinted.actioncable.client.kotlin.ActionCable
import com.vinted.actioncable.client.kotlin.Consumer
import java.net.URI

object SocketPresenter {
    /**
     * Set only by onConnected, so reading it before that first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var consumer: Consumer

    fun onConnected(tokenInfo: String, socketUrl: String) {
        val socketUri = URI(socketUrl)
        val consumerOptions = Consumer.Options()
        consumerOptions.connection.headers = mapOf(Pair("X-API-AUTH-TOKEN", tokenInfo))
        consumerOptions.connection.reconnection = true
        this.consumer = ActionCable.createConsumer(socketUri, consumerOptions)
        consumer.connect()
    }
}
