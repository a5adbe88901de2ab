/*
 * Unsubscribes the device from the user's push topic. The topic name comes from the injected
 * operation, and CloudFivePush.unregister runs inside the created Observable. The result emits
 * Unit once and completes.
 */
package com.norbevia.app.presentation.logic.operation

import com.norbevia.app.domain.architecture.misc.Logger
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Configuration

import com.cloudfiveapp.push.CloudFivePush

import io.reactivex.Observable

class RemoveNotificationsTopic(
        private val logger: Logger,
        private val getNotificationsTopicOperation: Operation<Configuration, String>
) : Operation<Configuration, Unit> {

    override operator fun invoke(input: Configuration): Observable<Unit> {
        // flatMap runs the unregistration once per emitted topic, and nothing happens before
        // subscription.
        return this.getNotificationsTopicOperation(input).flatMap { topic ->
            Observable.create<Unit> { emitter ->
                logger.debug(this::class, "Removing topic: $topic")
                CloudFivePush.unregister(topic)
                // Reached only after unregister returns. An exception thrown there is delivered to
                // the subscriber as an error instead.
                emitter.onNext(Unit)
                emitter.onComplete()
            }
        }
    }
}
