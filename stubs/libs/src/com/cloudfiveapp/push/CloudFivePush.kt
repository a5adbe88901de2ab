// Stand-in for Cloud Five push (com.cloudfiveapp:push-android): keeps the receiver and topic; delivers nothing by itself.
package com.cloudfiveapp.push

import android.content.Context
import android.content.Intent

interface PushMessageReceiver {
    fun onPushMessageReceived(intent: Intent)
}

object CloudFivePush {
    @Volatile
    var receiver: PushMessageReceiver? = null
        private set

    @Volatile
    var topic: String? = null
        private set

    fun configure(@Suppress("UNUSED_PARAMETER") context: Context, receiver: PushMessageReceiver) {
        this.receiver = receiver
    }

    fun register(topic: String) {
        this.topic = topic
    }

    fun unregister(topic: String) {
        if (this.topic == topic) this.topic = null
    }
}
