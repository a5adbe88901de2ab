/*
 * View side of the mentions screen: the presenter listens to reloadTrigger and
 * onMentionClickTrigger, toggles swipe refresh around loading, and calls one of the three present
 * methods.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.MentionedPost
import com.norbevia.app.domain.structure.model.NotificationMentionList
import io.reactivex.Observable

interface MentionsAndReactionsView : View {

    fun presentMentionsAndReaction(mentionsAndReactions: NotificationMentionList)

    val reloadTrigger: Observable<Unit>
    fun showSwipeRefresh()
    fun hideSwipeRefresh()

    val onMentionClickTrigger: Observable<MentionedPost>
    fun presentEmptyScreen()
    fun presentPost(mentionedPost: MentionedPost)
}
