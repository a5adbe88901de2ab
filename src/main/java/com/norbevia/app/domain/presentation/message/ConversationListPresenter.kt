/*
 * Drives a conversation list screen. A loaded list is held in a subject, narrowed first by the
 * chosen tab and then by the search phrase, and pushed to the view. Reload events fetch a fresh
 * list, and row clicks open that conversation's messages. Status clicks rewrite one item locally
 * before sending the update.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.combineLatest
import com.norbevia.app.domain.extension.handleWith
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.extension.threadWith
import com.norbevia.app.domain.structure.model.ConversationList
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.domain.structure.request.UpdateConversationRequest

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ConversationListPresenter(
    private val getConversationListOperation: Operation<Unit, ConversationList>,
    private val updateConversationStatusOperation: Operation<UpdateConversationRequest, Unit>
) : Presenter<ConversationListView>() {

    override fun onSubscribed(view: ConversationListView) {
        // Subjects are created on each subscription, so every view starts with no list and no
        // state carries over. updateStatus reads the latest list back from this subject.
        val conversations = BehaviorSubject.create<ConversationList>()
        val filteredItems = BehaviorSubject.create<List<ConversationList.Item>>()

        view.run {
            filteredItems.subscribe(::displayItems).disposedBy(this)

            // The tab filter runs before the search filter. A new list, tab or phrase rebuilds the
            // result from the latest of the other two, so a status change can move a row out of
            // the current tab.
            conversations
                .map { it.items }
                .combineLatest(tabChangeTrigger, ::filterByTab)
                .combineLatest(searchValueTrigger, ::filterBySearch)
                .subscribe(filteredItems::onNext)
                .disposedBy(this)

            // Each reload emission starts a new fetch and passes its boolean on to runWith. Every
            // result replaces the whole list.
            reloadTrigger
                .flatMap {
                    getConversationListOperation(Unit)
                        .runWith(
                            this,
                            true,
                            it,
                            true
                        )
                }
                .subscribe(conversations::onNext)
                .disposedBy(this)

            // Only the item id is passed on, wrapped as a coach request.
            itemClickTrigger.map { GetMessageListRequest.Coach(it.id) }
                .subscribe(::openMessageList)
                .disposedBy(this)

            // flatMap lets several status updates run at once. Their results are ignored, since
            // the list is changed inside updateStatus.
            itemStatusClickTrigger
                .flatMap {
                    val (item, itemStatus) = it
                    // Each button toggles one flag. UNREAD and FOLLOWUP also clear done, while
                    // DONE clears both other flags. For example, an unread item set to DONE
                    // becomes read, not followed up and done, so it leaves the INBOX and UNREAD
                    // tabs and shows under DONE.
                    val updatedItem: ConversationList.Item = when (itemStatus) {
                        ConversationListView.Status.UNREAD -> item.copy(isUnread = !item.isUnread, isDone = false)
                        ConversationListView.Status.FOLLOWUP -> item.copy(isFollowUp = !item.isFollowUp, isDone = false)
                        ConversationListView.Status.DONE -> item.copy(isUnread = false, isFollowUp = false, isDone = !item.isDone)
                    }
                    val request = UpdateConversationRequest(
                        conversation = updatedItem
                    )
                    updateStatus(view, conversations, item, request)
                }
                .subscribe()
                .disposedBy(this)
        }
    }

    /**
     * INBOX keeps every item that is not done, so an item can appear in INBOX and also in UNREAD
     * or FOLLOW_UP.
     */
    private fun filterByTab(
        items: List<ConversationList.Item>,
        tab: ConversationListView.Tab
    ): List<ConversationList.Item> {
        return items.filter {
            when (tab) {
                ConversationListView.Tab.INBOX -> !it.isDone
                ConversationListView.Tab.UNREAD -> it.isUnread
                ConversationListView.Tab.FOLLOW_UP -> it.isFollowUp
                ConversationListView.Tab.DONE -> it.isDone
            }
        }
    }

    private fun filterBySearch(
        items: List<ConversationList.Item>,
        searchPhrase: String
    ): List<ConversationList.Item> {
        // Matching is a case-insensitive substring test on the name. An empty phrase keeps every
        // item, and "an" keeps both "Anna" and "Joanne".
        return items.filter { it.name!!.toLowerCase().contains(searchPhrase.toLowerCase()) }
    }

    // Shows the new status right away and puts the original item back if the update fails.
    private fun updateStatus(
        view: ConversationListView,
        conversations: BehaviorSubject<ConversationList>,
        original: ConversationList.Item,
        request: UpdateConversationRequest
    ): Observable<Unit> =
        run {
            // With no list loaded yet, the local change is skipped but the request is still sent.
            // Items are matched by id.
            conversations.value
                ?.let {
                    val updatedItems = it.items.map { item ->
                        if (item.id == original.id) {
                            request.conversation
                        } else {
                            item
                        }
                    }
                    conversations.onNext(
                        it.copy(items = updatedItems)
                    )
                }

            updateConversationStatusOperation(request)
                .threadWith(view)
                .doOnError {
                    // Rollback reads the list as it is when the failure happens. Other items
                    // changed in the meantime keep their new state, and only the item with
                    // original's id is restored.
                    conversations.value
                        ?.let {
                            val updatedItems = it.items.map { item ->
                                if (item.id == original.id) {
                                    original
                                } else {
                                    item
                                }
                            }
                            conversations.onNext(
                                it.copy(items = updatedItems)
                            )
                        }
                }
                .handleWith(view)
        }
}
