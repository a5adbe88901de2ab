/*
 * Each call emits the given Post on the wrapped BehaviorSubject, which then holds it as the value
 * replayed to subscribers.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.domain.structure.model.Post
import io.reactivex.subjects.BehaviorSubject

class CommunityActivityDisplayOptionsForCoachesOnPublicPostsSheet2(
    private val subject: BehaviorSubject<Post>
) : (Post) -> Unit {

    override fun invoke(post: Post) {
        subject.onNext(post)
    }
}
