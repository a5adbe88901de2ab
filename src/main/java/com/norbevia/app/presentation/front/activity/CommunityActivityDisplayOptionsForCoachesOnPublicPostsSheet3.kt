/*
 * Turns a BehaviorSubject into a (Post) -> Unit function, handing every post it receives straight
 * to the subject's subscribers.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.domain.structure.model.Post
import io.reactivex.subjects.BehaviorSubject

class CommunityActivityDisplayOptionsForCoachesOnPublicPostsSheet3(
    private val subject: BehaviorSubject<Post>
) : (Post) -> Unit {

    override fun invoke(post: Post) {
        subject.onNext(post)
    }
}
