/*
 * Subscribes the device to the user's push topic, reusing the same topic derivation as removal so
 * both act on one name. Registration happens inside Observable.create, followed by a single Unit
 * and completion.
 */
package com.norbevia.app.presentation.logic.operation

import com.norbevia.app.domain.architecture.misc.Logger
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Configuration

import com.cloudfiveapp.push.CloudFivePush

import io.reactivex.Observable

class SetNotificationsTopic(
        private val logger: Logger,
        private val getNotificationsTopicOperation: Operation<Configuration, String>
) : Operation<Configuration, Unit> {

    override operator fun invoke(input: Configuration): Observable<Unit> {
        // The topic is resolved first, and registration runs only when a subscriber triggers the
        // chain.
        return this.getNotificationsTopicOperation(input).flatMap { topic ->
            Observable.create<Unit> { emitter ->
                logger.debug(this::class, "Setting topic: $topic")
                CloudFivePush.register(topic)
                // Emitted only after register returns, so downstream steps can rely on
                // registration having been requested.
                emitter.onNext(Unit)
                emitter.onComplete()
            }
        }
    }
}
