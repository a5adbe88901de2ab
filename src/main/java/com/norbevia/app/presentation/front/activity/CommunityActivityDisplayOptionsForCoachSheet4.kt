/*
 * Forwards each Post it receives into a BehaviorSubject, which keeps the newest one and replays it
 * to new subscribers.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.domain.structure.model.Post
import io.reactivex.subjects.BehaviorSubject

class CommunityActivityDisplayOptionsForCoachSheet4(
    private val subject: BehaviorSubject<Post>
) : (Post) -> Unit {

    /**
     * Whatever was emitted before is replaced as the subject's latest value.
     */
    override fun invoke(post: Post) {
        subject.onNext(post)
    }
}
