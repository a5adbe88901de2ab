/*
 * Pushes each Post into the BehaviorSubject, which keeps it as the value replayed to new
 * subscribers.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.domain.structure.model.Post

import io.reactivex.subjects.BehaviorSubject

private class PublicPostOnNext(
    private val subject: BehaviorSubject<Post>
) : (Post) -> Unit {
    override fun invoke(post: Post) {
        subject.onNext(post)
    }
}
