/*
 * Pushes each UserMention into the BehaviorSubject; a new subscriber gets only the most recent
 * mention, not earlier ones.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.domain.presentation.communities.UserMention

import io.reactivex.subjects.BehaviorSubject

private class FirstUserMentionNext(
    private val subject: BehaviorSubject<UserMention>
) : (UserMention) -> Unit {
    override fun invoke(mention: UserMention) {
        subject.onNext(mention)
    }
}
