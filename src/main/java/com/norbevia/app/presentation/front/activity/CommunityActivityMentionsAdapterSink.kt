/*
 * Wraps a BehaviorSubject as a (UserMentionDTO) -> Unit function, so each mention passed in is
 * emitted and kept as the subject's latest value.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.domain.presentation.communities.UserMentionDTO
import io.reactivex.subjects.BehaviorSubject

class CommunityActivityMentionsAdapterSink(
    private val subject: BehaviorSubject<UserMentionDTO>
) : (UserMentionDTO) -> Unit {

    override fun invoke(mention: UserMentionDTO) {
        subject.onNext(mention)
    }
}
