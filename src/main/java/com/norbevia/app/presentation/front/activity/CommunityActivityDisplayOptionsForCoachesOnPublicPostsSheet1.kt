/*
 * Exposes a BehaviorSubject as a plain (Post) -> Unit callback, so any code expecting a function
 * can emit posts.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.domain.structure.model.Post
import io.reactivex.subjects.BehaviorSubject

class CommunityActivityDisplayOptionsForCoachesOnPublicPostsSheet1(
    private val subject: BehaviorSubject<Post>
) : (Post) -> Unit {

    override fun invoke(post: Post) {
        subject.onNext(post)
    }
}
