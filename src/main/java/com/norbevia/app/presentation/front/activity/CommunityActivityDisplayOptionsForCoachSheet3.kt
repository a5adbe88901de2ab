/*
 * Wraps a BehaviorSubject as a (Post) -> Unit function, so every invocation pushes that post to
 * current and later subscribers.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.domain.structure.model.Post
import io.reactivex.subjects.BehaviorSubject

class CommunityActivityDisplayOptionsForCoachSheet3(
    private val subject: BehaviorSubject<Post>
) : (Post) -> Unit {

    override fun invoke(post: Post) {
        subject.onNext(post)
    }
}
