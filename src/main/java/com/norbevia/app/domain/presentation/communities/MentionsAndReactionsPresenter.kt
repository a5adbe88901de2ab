/*
 * Each reload emission shows the spinner, runs the mentions operation, hides the spinner and
 * presents either the result or an empty screen; mention clicks open that post.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.NotificationMentionList

class MentionsAndReactionsPresenter(
    val getMentionsAndReactionsOperation: Operation<Unit, NotificationMentionList>
) : Presenter<MentionsAndReactionsView>() {

    override fun onSubscribed(view: MentionsAndReactionsView) {

        view.reloadTrigger.map {
            view.showSwipeRefresh()
            // Every reload starts its own inner subscription, which is tied to the view's lifetime
            // rather than to that reload.
            getMentionsAndReactionsOperation(Unit).runWith(view, true, false, true).map {
                view.hideSwipeRefresh()
                // A null mentioned field, not an empty list, selects the empty screen.
                if (it.mentioned != null) {
                    view.presentMentionsAndReaction(it)
                } else {
                    view.presentEmptyScreen()
                }
            }.subscribe().disposedBy(view)
        }.subscribe().disposedBy(view)

        view.onMentionClickTrigger
            .map {
                view.presentPost(it)
            }
            .subscribe()
            .disposedBy(view)
    }
}
