/*
 * Emits each UserMention on the BehaviorSubject, replacing the held value that new subscribers
 * receive first.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.domain.presentation.communities.UserMention

import io.reactivex.subjects.BehaviorSubject

private class SecondUserMentionNext(
    private val subject: BehaviorSubject<UserMention>
) : (UserMention) -> Unit {
    override fun invoke(mention: UserMention) {
        subject.onNext(mention)
    }
}
